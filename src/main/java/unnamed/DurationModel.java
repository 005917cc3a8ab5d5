/*
 * Read and write access to a duration value, with a data context on writes.
 */
package unnamed;

import com.drarozo.android.fw.data.DataNotification;

public interface DurationModel extends Observed {
    double getValue();

    void setValue(double value, DataNotification.DataContext dataContext);
}
