/*
 * Stateless static helpers. They cover DecimalFormat display of numbers and distances, and
 * BigDecimal arithmetic that builds each operand from its decimal string. They also render QR
 * codes with zxing onto an ARGB bitmap with an optional centred logo, encode a bitmap as PNG, and
 * look up running services by class name.
 */
package com.zalbetro.ntocc.driver.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Number, money and distance formatting, plus a few small helpers for sharing and services.
 * Money comes from the server in fen and quantities in thousandths; callers divide before
 * formatting and use formatDouble3 to turn typed values back into whole units.
 */
public class Util {

    /**
     * 保留两位小数，如 12.5 → "12.50"
     */
    public static String toDouble00(double value) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes "0.12". The decimal
        // separator follows the default locale.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 最多两位小数，去掉末尾的0，如 12.50 → "12.5"，12.00 → "12"
     */
    public static String toDoubleNo00(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 四舍五入保留两位小数
     */
    public static Double formatDouble1(Double value) {
        // Going through String.valueOf keeps the shortest decimal form, so 2.675 rounds to 2.68;
        // new BigDecimal(2.675) would hold 2.67499… and give 2.67. A null argument becomes "null"
        // and fails with NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 精确乘法 a × b
     */
    public static Double formatDouble2(Double a, Double b) {
        return new BigDecimal(String.valueOf(a)).multiply(new BigDecimal(String.valueOf(b))).doubleValue();
    }

    /**
     * 输入的数值乘以倍数后取整，如 ("2.5", "1000") → 2500，("12.34", "100") → 1234
     */
    public static Long formatDouble3(String value, String multiple) {
        // Surrounding spaces are trimmed, but empty or non-numeric text throws
        // NumberFormatException. The product is rounded half up, so ("0.0005", "1000") gives 0.5
        // and then 1.
        return new BigDecimal(value.trim()).multiply(new BigDecimal(multiple))
                .setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * 精确除法 a ÷ b，保留两位小数
     */
    public static Double formatDouble4(Double a, Double b) {
        // A zero divisor throws ArithmeticException. 10 ÷ 3 gives 3.33 and 2 ÷ 3 gives 0.67.
        return new BigDecimal(String.valueOf(a)).divide(new BigDecimal(String.valueOf(b)), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 去掉小数末尾的0，如 "2.500" → "2.5"，"3.0" → "3"
     */
    public static String deleteZeroUtil(String value) {
        // Null, and text without a point such as "100", pass through untouched. Non-numeric text
        // that contains a point throws NumberFormatException.
        if (value == null || !value.contains(".")) {
            return value;
        }
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 距离显示。参数为米数乘以100；不足1公里显示米，否则显示公里（一位小数）
     */
    public static String distance1(float distance) {
        // Dividing by 100 yields metres, and the int cast truncates: 12345 gives "123米", while
        // 150000 (1500 m) gives "1.5公里".
        float meters = distance / 100;
        if (meters < 1000) {
            return (int) meters + "米";
        }
        return new DecimalFormat("0.0").format(meters / 1000) + "公里";
    }

    /**
     * Bitmap 转 PNG 字节（微信分享缩略图）
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The bitmap is recycled only
        // after its pixels are compressed, and the caller must not draw it afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 生成二维码图片（zxing），logo 画在中间；内容为空或编码失败时返回 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack,
                                            int colorWhite, Bitmap logoBitmap, float logoPercent) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Each hint is added only when it is given; otherwise zxing's own defaults apply.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: module (x, y) lands at index y × width + x, which is
            // the layout setPixels expects with stride width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
                // 二维码中间画上logo，边长为二维码的 logoPercent
                int logoWidth = (int) (width * logoPercent);
                int logoHeight = (int) (height * logoPercent);
                Bitmap logo = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, true);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(logo, (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 服务是否在运行。serviceName 为类名（如 "TestService"）或完整类名
     */
    public static boolean isWorked(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            String className = info.service.getClassName();
            // The dotted suffix test lets a bare class name match a service in any package, while
            // keeping "TestService" from matching "MyTestService".
            if (className.equals(serviceName) || className.endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }
}
