package f.b.b;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Response converters that read the whole body as a string and parse it. Each holds one shared
 * stateless instance.
 */
final class b_2 {
  static final class i implements Converter<ResponseBody, String> {
    static final i a = new i();

    @Override public String convert(ResponseBody value) throws IOException {
      // string() reads the body to the end and closes it, so a body can be converted only once.
      return value.string();
    }
  }

  static final class a_2 implements Converter<ResponseBody, Boolean> {
    static final a_2 a = new a_2();

    @Override public Boolean convert(ResponseBody value) throws IOException {
      // Boolean.valueOf never throws. Any text other than "true", ignoring case, gives false.
      return Boolean.valueOf(value.string());
    }
  }

  static final class b_3 implements Converter<ResponseBody, Byte> {
    static final b_3 a = new b_3();

    @Override public Byte convert(ResponseBody value) throws IOException {
      // Text that is not a number, or is out of byte range such as "128", throws
      // NumberFormatException.
      return Byte.valueOf(value.string());
    }
  }

  static final class c_2 implements Converter<ResponseBody, Character> {
    static final c_2 a = new c_2();

    @Override public Character convert(ResponseBody value) throws IOException {
      String body = value.string();
      // An empty body or one with more than one character is rejected rather than truncated.
      if (body.length() != 1) {
        throw new IOException("Expected body of length 1 for Character conversion but was "
            + body.length());
      }
      return body.charAt(0);
    }
  }

  static final class d_2 implements Converter<ResponseBody, Double> {
    static final d_2 a = new d_2();

    @Override public Double convert(ResponseBody value) throws IOException {
      return Double.valueOf(value.string());
    }
  }

  static final class e_2 implements Converter<ResponseBody, Float> {
    static final e_2 a = new e_2();

    @Override public Float convert(ResponseBody value) throws IOException {
      return Float.valueOf(value.string());
    }
  }

  static final class f_2 implements Converter<ResponseBody, Integer> {
    static final f_2 a = new f_2();

    @Override public Integer convert(ResponseBody value) throws IOException {
      // A trailing newline or surrounding whitespace makes Integer.valueOf throw
      // NumberFormatException.
      return Integer.valueOf(value.string());
    }
  }

  static final class g implements Converter<ResponseBody, Long> {
    static final g a = new g();

    @Override public Long convert(ResponseBody value) throws IOException {
      return Long.valueOf(value.string());
    }
  }

  static final class h implements Converter<ResponseBody, Short> {
    static final h a = new h();

    @Override public Short convert(ResponseBody value) throws IOException {
      return Short.valueOf(value.string());
    }
  }
}
