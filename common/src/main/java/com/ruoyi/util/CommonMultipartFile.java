/*
 * An in-memory MultipartFile over a fixed byte array, so generated bytes can go through
 * RemoteFileService.upload without a real upload. The name, original filename and content type are
 * returned as given, and size, emptiness, stream and transferTo all read the same array.
 */
package com.ruoyi.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.springframework.web.multipart.MultipartFile;

/**
 * A MultipartFile held in memory, for sending bytes to the file service.
 */
public class CommonMultipartFile implements MultipartFile {

    private final String name;

    private final String originalFilename;

    private final String contentType;

    private final byte[] content;

    public CommonMultipartFile(String name, String originalFilename, String contentType, byte[] content) {
        this.name = name;
        this.originalFilename = originalFilename;
        this.contentType = contentType;
        // The array is kept, not copied, so the caller's later changes show through. A null
        // content makes isEmpty, getSize, getInputStream and transferTo throw
        // NullPointerException.
        this.content = content;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOriginalFilename() {
        return originalFilename;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public boolean isEmpty() {
        return content.length == 0;
    }

    @Override
    public long getSize() {
        return content.length;
    }

    @Override
    public byte[] getBytes() {
        // Returns the stored array itself, so writes into it change the file's content.
        return content;
    }

    @Override
    public InputStream getInputStream() {
        // Each call gives a new stream at the start, so the content can be read more than once.
        return new ByteArrayInputStream(content);
    }

    @Override
    public void transferTo(File dest) throws IOException {
        // Files.write creates dest or overwrites it if it exists.
        Files.write(dest.toPath(), content);
    }
}
