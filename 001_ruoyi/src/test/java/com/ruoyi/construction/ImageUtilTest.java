/*
 * Checks that ImageUtil.compressImage downloads an image by URL, stores a JPEG version of it,
 * answers the new URL and keeps the picture's size.
 */
package com.ruoyi.construction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.system.api.RemoteFileService;
import com.ruoyi.util.ImageUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

class ImageUtilTest extends ApiTestSupport {

    @Autowired
    private RemoteFileService remoteFileService;

    @Test
    void compressImageStoresAJpegOfTheDownloadedImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x30 RGB PNG is built in memory, so the input format differs from the JPEG expected
        // back.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The upload supplies a real URL that the utility can fetch.
        String url = remoteFileService.upload(new MockMultipartFile("file", "room.png", "image/png", png.toByteArray())).getData().getUrl();

        String compressed = ImageUtil.compressImage(url);

        byte[] stored;
        try (InputStream in = new URL(compressed).openStream()) {
            stored = in.readAllBytes();
        }
        // JPEG files begin with the bytes FF D8. %02x prints a negative byte as its unsigned
        // value, so a stored[0] of -1 gives ff.
        assertEquals("ffd8", String.format("%02x%02x", stored[0], stored[1]));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(stored));
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());
        assertEquals("", ImageUtil.compressImage(""));
    }
}
