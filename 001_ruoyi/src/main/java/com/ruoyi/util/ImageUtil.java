/*
 * Downloads an image over HTTP, re-encodes it as JPEG at 0.6 quality with its original dimensions,
 * and uploads the result through the remote file service, returning the uploaded file's URL.
 * Failures are logged and reported as an empty string rather than thrown.
 */
package com.ruoyi.util;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.common.core.utils.SpringUtils;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.system.api.RemoteFileService;
import com.ruoyi.system.api.domain.SysFile;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.coobird.thumbnailator.Thumbnails;

import org.apache.commons.io.IOUtils;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUtil {

    private static final Logger log = LoggerFactory.getLogger(ImageUtil.class);

    public static ExecutorService imageExecutor = Executors.newFixedThreadPool(4);

    /**
     * Resolved from the Spring context when the class is first loaded, so the class must not be
     * touched before the context is up.
     */
    private static RemoteFileService remoteFileService = SpringUtils.getBean(RemoteFileService.class);

    /**
     * 下载图片，按原尺寸、0.6质量压缩为jpg后上传
     *
     * @param url 图片地址
     * @return 压缩图地址，失败时为空串
     */
    public static String compressImage(String url) {
        if(StringUtils.isEmpty(url)){
            return "";
        }
        CloseableHttpClient httpClient = HttpClients.createDefault();

        HttpGet httpGet = new HttpGet(url);
        //布置头信息
        httpGet.addHeader("Authorization","");
        //截取最后的/
        int i = url.lastIndexOf("/");
        String fileName = url.substring(i);
        //返回路径
        String thumbUrl="";
        try (CloseableHttpResponse response = httpClient.execute(httpGet);
             InputStream inputStream = response.getEntity().getContent()) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Thumbnails.of(inputStream).scale(1).outputQuality(0.6)
                    .outputFormat("jpg")
                    .toOutputStream(byteArrayOutputStream);
            IOUtils.copy(inputStream, byteArrayOutputStream);
            CommonMultipartFile file = new CommonMultipartFile(fileName,fileName,"",byteArrayOutputStream.toByteArray());
            R<SysFile> f = remoteFileService.upload(file);
            thumbUrl = f.getData().getUrl();
            System.out.println(thumbUrl);
        } catch (Exception e) {
            log.error("压缩图片失败。url={}",url);
        } finally {
            // The client is closed in every case; the response and stream are closed by the try
            // block first.
            IOUtils.closeQuietly(httpClient);
        }
        return thumbUrl;
    }
}
