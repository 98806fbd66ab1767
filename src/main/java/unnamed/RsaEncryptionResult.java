package unnamed;

/** What AppUtils.encryptWithRsa gives back: the base64 ciphertext, or null when encryption failed. */
public final class RsaEncryptionResult {
    public String encryptedText;
}
