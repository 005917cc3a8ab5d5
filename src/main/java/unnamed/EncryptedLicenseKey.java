package unnamed;

/**
 * The store's public key for checking purchase signatures. None is shipped, so the value is empty
 * and no purchase signature can be verified against it.
 */
public class EncryptedLicenseKey implements StringSupplier {
    @Override
    public String getValue() {
        return "";
    }
}
