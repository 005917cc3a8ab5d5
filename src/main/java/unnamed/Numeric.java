/*
 * Gives an item one double value for nearest-value lookups to compare.
 */
package unnamed;

public interface Numeric {

	double value();
}
