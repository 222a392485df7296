/* Stand-in for com.tencent.cos.xml.transfer.TransferService of the Tencent COS XML SDK: starts uploads on a background thread. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferService {
    private final CosXmlService service;
    private final TransferConfig config;

    public TransferService(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    public COSUploadTask upload(PutObjectRequest request) {
        COSUploadTask task = new COSUploadTask(service, config, request);
        new Thread(task::run, "cos-upload").start();
        return task;
    }
}
