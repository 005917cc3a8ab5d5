/*
 * Read and write access to an image size value, with a data context on writes.
 */
package unnamed;

import com.drarozo.android.fw.data.DataNotification;

public interface ImageSizeModel extends Observed {
    double getValue();

    void setValue(double value, DataNotification.DataContext dataContext);
}
