package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

import static backend.State.intOf;
import static backend.State.obj;

/**
 * The slider captcha: a picture with a gap and the piece that fills it, as Base64 PNGs. The
 * answer is the piece's x in a picture the client shows width pixels wide; within 5 pixels
 * passes. A password login asks for one (code 3) after AFTER_FAILS wrong passwords.
 */
class Captcha {

    static final int AFTER_FAILS = 3;
    private static final int W = 280, H = 150, PIECE = 50;
    private static final Random RANDOM = new Random();

    static JsonObject create(State s) {
        int x = 70 + RANDOM.nextInt(W - PIECE - 80), y = 10 + RANDOM.nextInt(H - PIECE - 20);
        BufferedImage bg = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)));
            g.fillRect(RANDOM.nextInt(W), RANDOM.nextInt(H), 40 + RANDOM.nextInt(120), 30 + RANDOM.nextInt(80));
        }
        BufferedImage piece = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB);
        piece.getGraphics().drawImage(bg.getSubimage(x, y, PIECE, PIECE), 0, 0, null);
        g.setColor(new Color(0, 0, 0, 160));
        g.fillRect(x, y, PIECE, PIECE);
        g.dispose();
        long id = s.nextId();
        s.add("captchas", obj("id", id, "x", x, "width", W));
        return obj("id", id, "backgroundImage", png(bg), "sliderImage", png(piece), "y", y);
    }

    /** True when the answer x (in a picture width wide) is within 5 pixels of the gap. */
    static boolean matches(State s, String id, Integer width, Integer x) {
        JsonObject c = s.find("captchas", "id", id);
        if (c == null || width == null || width <= 0 || x == null) {
            return false;
        }
        return Math.abs(intOf(c, "x", 0) * width / intOf(c, "width", W) - x) <= 5;
    }

    /** As matches, and the captcha is used up. */
    static boolean solved(State s, String id, Integer width, Integer x) {
        boolean ok = matches(s, id, width, x);
        s.list("captchas").removeIf(c -> String.valueOf(id).equals(State.str(c, "id")));
        return ok;
    }

    private static String png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
