// Stand-in for SenseTime motion liveness' com.sensetime.liveness.motion.ImageManager (not served here).
package com.sensetime.liveness.motion;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Holds the last liveness run's pictures (JPEG) and its record of them (protobuf). */
public final class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    private List<byte[]> imageResult;
    private byte[] protobufData;

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public List<byte[]> getImageResult() {
        return imageResult;
    }

    public byte[] getmProtobufData() {
        return protobufData;
    }

    /** Keeps the pictures and encodes them as a protobuf message: field 1, repeated bytes. */
    void setImageResult(List<byte[]> images) {
        imageResult = new ArrayList<>(images);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] image : images) {
            out.write(0x0A);
            int length = image.length;
            while ((length & ~0x7F) != 0) {
                out.write((length & 0x7F) | 0x80);
                length >>>= 7;
            }
            out.write(length);
            out.write(image, 0, image.length);
        }
        protobufData = out.toByteArray();
    }
}
