/*
 * Lets Retrofit send and receive scalars as plain text. requestBodyConverter answers every String,
 * boxed or primitive scalar type with the single text converter, and responseBodyConverter picks
 * the per-type parser from ScalarResponseBodyConverters. Both return null for any other type, so
 * Retrofit goes on to the factories added after this one. Because Retrofit asks its factories in
 * the order they were added, this one must come before any factory that accepts every type if it
 * is to handle String.
 */
package retrofit2.converter.scalars;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converter factory for String and the boxed and primitive scalar types. Returning null lets the
 * next factory handle the type.
 */
public final class ScalarsConverterFactory extends Converter.Factory {
  /**
   * The factory holds no state, so every instance it returns behaves the same.
   */
  public static ScalarsConverterFactory create() {
    return new ScalarsConverterFactory();
  }

  private ScalarsConverterFactory() {
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    // Types are compared by identity, so parameterized or other types fall through to null.
    if (type == String.class
        || type == Boolean.class
        || type == Byte.class
        || type == Character.class
        || type == Double.class
        || type == Float.class
        || type == Integer.class
        || type == Long.class
        || type == Short.class
        || type == boolean.class
        || type == byte.class
        || type == char.class
        || type == double.class
        || type == float.class
        || type == int.class
        || type == long.class
        || type == short.class) {
      // One converter serves every scalar type, because each is sent as its text form.
      return ScalarRequestBodyConverter.INSTANCE;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // Primitive and boxed forms map to the same converter, which always yields a boxed value.
    if (type == String.class) {
      // Returns the body text unchanged.
      return ScalarResponseBodyConverters.StringResponseBodyConverter.INSTANCE;
    }
    if (type == Boolean.class || type == boolean.class) {
      return ScalarResponseBodyConverters.BooleanResponseBodyConverter.INSTANCE;
    }
    if (type == Byte.class || type == byte.class) {
      return ScalarResponseBodyConverters.ByteResponseBodyConverter.INSTANCE;
    }
    if (type == Character.class || type == char.class) {
      return ScalarResponseBodyConverters.CharacterResponseBodyConverter.INSTANCE;
    }
    if (type == Double.class || type == double.class) {
      return ScalarResponseBodyConverters.DoubleResponseBodyConverter.INSTANCE;
    }
    if (type == Float.class || type == float.class) {
      return ScalarResponseBodyConverters.FloatResponseBodyConverter.INSTANCE;
    }
    if (type == Integer.class || type == int.class) {
      return ScalarResponseBodyConverters.IntegerResponseBodyConverter.INSTANCE;
    }
    if (type == Long.class || type == long.class) {
      return ScalarResponseBodyConverters.LongResponseBodyConverter.INSTANCE;
    }
    if (type == Short.class || type == short.class) {
      return ScalarResponseBodyConverters.ShortResponseBodyConverter.INSTANCE;
    }
    // For a custom class, for example, this null leaves the body to a later factory.
    return null;
  }
}
