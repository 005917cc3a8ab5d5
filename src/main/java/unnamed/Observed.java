/*
 * Lets observers be added and removed, as java.util.Observable does.
 */
package unnamed;

import java.util.Observer;

public interface Observed {

	void addObserver(Observer observer);

	void deleteObserver(Observer observer);
}
