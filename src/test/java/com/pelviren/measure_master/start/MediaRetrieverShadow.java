package com.pelviren.measure_master.start;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.Map;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.scale.ColorUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media reader: MediaMetadataRetriever reads the MP4 media (a video, an AAC recording) of the file, Uri
 * or web address it is given, as a device's does: its duration from the movie's header, its first frame decoded
 * (H.264, by JCodec). A source that can't be read is refused as on a device (IllegalArgumentException).
 */
@Implements(MediaMetadataRetriever.class)
public class MediaRetrieverShadow {

    private byte[] media;

    /** A path with a scheme other than file: is read as a web address, as the framework does. */
    @Implementation
    protected void setDataSource(String path) {
        Uri uri = Uri.parse(path);
        if (uri.getScheme() != null && !uri.getScheme().equals("file")) {
            setDataSource(path, Map.of());
            return;
        }
        media = read(() -> new FileInputStream(uri.getScheme() == null ? path : uri.getPath()), path);
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        media = read(() -> context.getContentResolver().openInputStream(uri), uri);
    }

    @Implementation
    protected void setDataSource(String uri, Map<String, String> headers) {
        media = read(() -> {
            URLConnection c = new URL(uri).openConnection();
            headers.forEach(c::setRequestProperty);
            return c.getInputStream();
        }, uri);
    }

    /** The duration in ms; other keys are not read here (null, as for a key the media lacks). */
    @Implementation
    protected String extractMetadata(int keyCode) {
        if (keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || media == null) {
            return null;
        }
        try {
            MovieBox movie = MP4Util.parseMovieChannel(channel());
            return movie == null ? null : String.valueOf(movie.getDuration() * 1000 / movie.getTimescale());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The first frame, or null where the media holds no picture the decoder reads. */
    @Implementation
    protected Bitmap getFrameAtTime() {
        try {
            Picture frame = FrameGrab.createFrameGrab(channel()).getNativeFrame();
            Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
            ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
            // JCodec keeps each sample less 128
            byte[] p = rgb.getPlaneData(0);
            int w = frame.getCroppedWidth();
            int h = frame.getCroppedHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int i = 3 * (y * frame.getWidth() + x);
                    pixels[y * w + x] = 0xff000000 | (p[i] + 128) << 16 | (p[i + 1] + 128) << 8 | (p[i + 2] + 128);
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException | JCodecException | RuntimeException e) {
            return null;
        }
    }

    private ByteBufferSeekableByteChannel channel() {
        return new ByteBufferSeekableByteChannel(ByteBuffer.wrap(media), media.length);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private static byte[] read(Source source, Object name) {
        try (InputStream in = source.open()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalArgumentException("can't read " + name, e);
        }
    }
}
