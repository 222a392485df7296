/*
 * Final image request builder whose equals adds a type check to the base comparison, while
 * hashCode delegates to the base so that equal builders hash alike.
 */
package app.image.request;

/**
 * 图片加载请求构建器
 *
 * @param <TranscodeType> 请求结果的资源类型
 */
@SuppressWarnings("unused")
public final class RequestBuilder<TranscodeType>
        extends BaseRequestBuilder<RequestBuilder<TranscodeType>, TranscodeType> {
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        return o instanceof RequestBuilder<?> && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
