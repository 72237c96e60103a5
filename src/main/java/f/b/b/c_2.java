package f.b.b;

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
public final class c_2 extends Converter.Factory {
  public static c_2 a() {
    return new c_2();
  }

  private c_2() {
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
      return a_2.a;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // Primitive and boxed forms map to the same converter, which always yields a boxed value.
    if (type == String.class) {
      return b_2.i.a;
    }
    if (type == Boolean.class || type == boolean.class) {
      return b_2.a_2.a;
    }
    if (type == Byte.class || type == byte.class) {
      return b_2.b_3.a;
    }
    if (type == Character.class || type == char.class) {
      return b_2.c_2.a;
    }
    if (type == Double.class || type == double.class) {
      return b_2.d_2.a;
    }
    if (type == Float.class || type == float.class) {
      return b_2.e_2.a;
    }
    if (type == Integer.class || type == int.class) {
      return b_2.f_2.a;
    }
    if (type == Long.class || type == long.class) {
      return b_2.g.a;
    }
    if (type == Short.class || type == short.class) {
      return b_2.h.a;
    }
    return null;
  }
}
