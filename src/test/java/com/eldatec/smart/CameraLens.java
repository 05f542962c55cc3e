package com.eldatec.smart;

import android.graphics.Canvas;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Collection;

import javax.imageio.ImageIO;

/**
 * The camera's sensor, which Robolectric's camera2 lacks (its capture session takes requests and makes no
 * picture): a still capture posts a frame to each of the request's target surfaces (an ImageReader's), and
 * the reader's image holds that frame as one JPEG plane. Tests name these shadows in their @Config.
 */
public final class CameraLens {

    /** The JPEG every shot gives: a grey 64 x 48 picture. */
    static final byte[] SHOT = shot();

    private static byte[] shot() {
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        picture.getGraphics().fillRect(8, 8, 48, 32);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpg", jpeg);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return jpeg.toByteArray();
    }

    /** A capture session whose still captures reach their target surfaces. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class Session extends ShadowCameraCaptureSessionImpl {

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) throws CameraAccessException {
            Collection<Surface> targets = request.getTargets();
            for (Surface target : targets) {
                Canvas frame = target.lockCanvas(null);
                target.unlockCanvasAndPost(frame);
            }
            return super.capture(request, callback, handler);
        }
    }

    /** An image of an ImageReader, whose one plane is the shot's JPEG. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject Image image;

        @Implementation
        protected Image.Plane[] getPlanes() throws Exception {
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object jpeg = ReflectionHelpers.callConstructor(plane,
                    ReflectionHelpers.ClassParameter.from(image.getClass(), image),
                    ReflectionHelpers.ClassParameter.from(int.class, 0),
                    ReflectionHelpers.ClassParameter.from(int.class, 0),
                    ReflectionHelpers.ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(SHOT)));
            return new Image.Plane[]{(Image.Plane) jpeg};
        }
    }

    private CameraLens() {
    }
}
