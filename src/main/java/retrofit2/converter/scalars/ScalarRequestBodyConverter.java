/*
 * Turns any request value into a plain-text UTF-8 body. A single stateless instance typed for
 * Object serves every scalar type, so the constructor is private.
 */
package retrofit2.converter.scalars;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends any value as its String.valueOf text, so a null value becomes the text "null".
 */
final class ScalarRequestBodyConverter<T> implements Converter<T, RequestBody> {
  static final ScalarRequestBodyConverter<Object> INSTANCE = new ScalarRequestBodyConverter<>();

  /**
   * The media type is parsed once and shared by every body this converter creates.
   */
  private static final MediaType MEDIA_TYPE =
      MediaType.parse("text/plain; charset=UTF-8");

  private ScalarRequestBodyConverter() {  }

  @Override public RequestBody convert(T value) throws IOException {
    return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
  }
}
