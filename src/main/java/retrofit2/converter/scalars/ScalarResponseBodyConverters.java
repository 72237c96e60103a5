/*
 * Holds one response converter per scalar type. Each reads the entire body with
 * ResponseBody.string(), which decodes it using the charset of the body's content type, and passes
 * the text to the valueOf of the matching boxed type. ScalarsConverterFactory chooses among the
 * INSTANCE fields by the requested type, so none is built elsewhere. Parse errors surface as
 * NumberFormatException from valueOf, except for Character, which throws IOException itself.
 */
package retrofit2.converter.scalars;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Response converters that read the whole body as a string and parse it. Each holds one shared
 * stateless instance.
 */
final class ScalarResponseBodyConverters {
  static final class StringResponseBodyConverter implements Converter<ResponseBody, String> {
    /**
     * Holds no state, so one instance is shared by every call.
     */
    static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override public String convert(ResponseBody value) throws IOException {
      // string() reads the body to the end and closes it, so a body can be converted only once.
      return value.string();
    }
  }

  static final class BooleanResponseBodyConverter implements Converter<ResponseBody, Boolean> {
    static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override public Boolean convert(ResponseBody value) throws IOException {
      // Boolean.valueOf never throws. Any text other than "true", ignoring case, gives false.
      return Boolean.valueOf(value.string());
    }
  }

  static final class ByteResponseBodyConverter implements Converter<ResponseBody, Byte> {
    static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override public Byte convert(ResponseBody value) throws IOException {
      // Text that is not a number, or is out of byte range such as "128", throws
      // NumberFormatException.
      return Byte.valueOf(value.string());
    }
  }

  static final class CharacterResponseBodyConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override public Character convert(ResponseBody value) throws IOException {
      String body = value.string();
      // An empty body or one with more than one character is rejected rather than truncated.
      if (body.length() != 1) {
        throw new IOException("Expected body of length 1 for Character conversion but was "
            + body.length());
      }
      // After the length check this is the only character, so a body of "a" yields 'a'; a
      // character outside the Basic Multilingual Plane takes two chars and is rejected.
      return body.charAt(0);
    }
  }

  static final class DoubleResponseBodyConverter implements Converter<ResponseBody, Double> {
    static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override public Double convert(ResponseBody value) throws IOException {
      // Unlike the integer converters, Double.valueOf trims surrounding whitespace, so "1.5\n"
      // parses to 1.5; it also accepts "NaN" and "Infinity".
      return Double.valueOf(value.string());
    }
  }

  static final class FloatResponseBodyConverter implements Converter<ResponseBody, Float> {
    static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override public Float convert(ResponseBody value) throws IOException {
      // Too large a magnitude does not throw but becomes infinity, so "1e39" yields
      // Float.POSITIVE_INFINITY.
      return Float.valueOf(value.string());
    }
  }

  static final class IntegerResponseBodyConverter implements Converter<ResponseBody, Integer> {
    static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override public Integer convert(ResponseBody value) throws IOException {
      // A trailing newline or surrounding whitespace makes Integer.valueOf throw
      // NumberFormatException.
      return Integer.valueOf(value.string());
    }
  }

  static final class LongResponseBodyConverter implements Converter<ResponseBody, Long> {
    static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override public Long convert(ResponseBody value) throws IOException {
      // Values past the long range, such as "9223372036854775808", throw NumberFormatException.
      return Long.valueOf(value.string());
    }
  }

  static final class ShortResponseBodyConverter implements Converter<ResponseBody, Short> {
    static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override public Short convert(ResponseBody value) throws IOException {
      // Values past the short range, such as "32768", throw NumberFormatException.
      return Short.valueOf(value.string());
    }
  }
}
