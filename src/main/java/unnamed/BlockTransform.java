package unnamed;

/**
 * A step over a shared CipherState. Each implementor overrides one of the methods under its own
 * name, so all four are no-ops here.
 */
interface BlockTransform {
    default void processBlock(byte[] input, byte[] output) { }

    default void transform(byte[] input, byte[] output) { }

    default void process(byte[] input, byte[] output) { }

    default void permuteState(byte[] input, byte[] output) { }
}
