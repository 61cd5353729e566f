/*
 * Encrypts and decrypts text for the server with one AES key per encrypt type. forType picks the
 * cipher and caches it, so each key resource is read and parsed once; encode and decode do the
 * work; toHex and fromHex turn bytes into text and back.
 */
package app.core.util;

import android.util.SparseArray;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.bizlib.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wire encoding of request and response bodies agreed with the server: AES-128/CBC/PKCS5 with the
 * key of the encrypt type (string resources net_cipher_key_N), a random 16-byte IV in front of the
 * cipher text, the whole written as lower-case hex.
 */
public class SecretCipher {
    /**
     * Keyed by encrypt type, not by key resource, so type 1 and every unlisted type get separate
     * entries holding the same key bytes.
     */
    private static final SparseArray<SecretCipher> ciphers = new SparseArray<>();
    private static final SecureRandom random = new SecureRandom();

    private final SecretKeySpec key;

    public SecretCipher(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    /**
     * The cipher of an encrypt type; types without their own key use the key of type 1.
     */
    public static synchronized SecretCipher forType(int type) {
        SecretCipher cipher = ciphers.get(type);
        if (cipher == null) {
            // Types 2 and 3 have their own resources; every other type, including 0 and negative
            // values, falls back to key 1.
            int res = type == 2 ? R.string.net_cipher_key_2 : type == 3 ? R.string.net_cipher_key_3 : R.string.net_cipher_key_1;
            cipher = new SecretCipher(fromHex(StringUtils.getString(res)));
            ciphers.put(type, cipher);
        }
        return cipher;
    }

    public String encode(String text) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on each call makes two encodings of the same text differ; decode
            // reads the IV back from the first 16 bytes.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // copyOf widens the IV to the full length, and the cipher text is then copied in
            // behind it: the IV takes bytes 0 to 15 and the body starts at 16.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return toHex(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String decode(String hex) {
        try {
            byte[] data = fromHex(hex);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IllegalArgumentException("bad cipher text", e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes before the low one, each as one lower-case digit, so every
            // byte takes exactly two characters: byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static byte[] fromHex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair of digits is parsed in base 16 and narrowed to a byte: "ff" gives 255,
            // which is stored as -1.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
