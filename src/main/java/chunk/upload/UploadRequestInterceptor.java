package chunk.upload;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：文件块上传请求处理器
 */
public interface UploadRequestInterceptor<T> {
    /**
     * 为每一块上传请求设置请求信息
     *
     * @param chunkEndPos   当前文件快结束位置
     * @param chunkStartPos 当前文件快开始位置
     * @param localPath     文件块本地路径
     * @param requestBody   当前请求的 body
     * @param requestBuilder       原始配置好请求Url 等信息的builder
     * @param calculateEntity   文件块对应的计算结果
     */
    Request.Builder configureRequest(
            Request.Builder requestBuilder, ChunkRequestBody requestBody, T calculateEntity,
            String localPath,long chunkStartPos, long chunkEndPos);

    /**
     * 文件块上传完成 解析返回请求
     *
     * @param responseList 所有的请求返回
     */
    String parseResponse(List<Response> responseList, T calculateEntity, String localPath);

    /**
     * 查询已经上传的字节长度
     */
    long queryOffset(String upLoadKey, T calculateEntity);

    /**
     * @return 计算结果对应的实体
     */
    T loadEntity(String localPath);
}
