/*
 * Symmetric encryption of text with a key the caller supplies: encrypt turns a string into Base64
 * cipher text and decrypt reverses it, provided both calls use the same key bytes and cipher name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    @NonNull
    public static String decrypt(@NonNull String message, byte[] key, String cypherName) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // The cipher name serves both as the key algorithm and as the Cipher transformation, so a
        // bare name such as "AES" leaves mode and padding to the provider's defaults.
        SecretKeySpec sks = new SecretKeySpec(key, cypherName);
        Cipher cipher = Cipher.getInstance(cypherName);
        cipher.init(Cipher.DECRYPT_MODE, sks);
        byte[] decrypted = cipher.doFinal(Base64.decode(message.getBytes(), Base64.DEFAULT));
        // Bytes become text with the platform default charset, which matches the getBytes call in
        // encrypt.
        return new String(decrypted);
    }


    public static String encrypt(@NonNull String message, byte[] key, String cypherName) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec sks = new SecretKeySpec(key, cypherName);
        @SuppressLint("TrulyRandom") Cipher cipher = Cipher.getInstance(cypherName);
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        byte[] encrypted = cipher.doFinal(message.getBytes());

        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

}
