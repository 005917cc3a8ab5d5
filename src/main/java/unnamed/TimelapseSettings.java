package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drarozo.android.fw.data.DataNotification;
import com.drarozo.android.fw.timelapse.TimelapseScenario;

import java.util.Observable;
import java.util.Observer;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Settings for timelapse capture
 */
public class TimelapseSettings extends Observable {

    /**
     * Taken from the store's selection once, when the singleton is created; later selection
     * changes reach this object only through setFps or loadScenario.
     */
    private FpsModel fps = FpsStore.getInstance().getSelected();
    private double clipLength = 10.0; //time lapse clip length, in sec.
    private double captureInterval = 1.0; //interval, seconds of capture per frame
    private double totalDuration = 60.0; // total collection time duration, in seconds
    private double imageSizeMb = 1.0;

    /**
     * Volatile so a reader on another thread sees the latest start time; each reset replaces the
     * reference rather than changing it.
     */
    private @NonNull
    volatile DateTime startTime = new DateTime();

    private boolean durationMode = false;
    private boolean intervalMode = false;

    private @Nullable DataNotification.DataContext dataContext;

    /**
     * Adapter exposing one field as a DurationModel. Observers are registered on the whole
     * settings object, so they are told of every change, not only this field's. The data context
     * argument is ignored.
     */
    private @NonNull
    DurationModel clipLengthBinding = new DurationModel(){

        @Override
        public double getValue() {
            return getClipLength();
        }

        @Override
        public void setValue(double value, DataNotification.DataContext dctx) {
            setClipLength(value);
        }

        @Override
        public void addObserver(Observer observer) {
            TimelapseSettings.this.addObserver(observer);
        }

        @Override
        public void deleteObserver(Observer observer) {
            TimelapseSettings.this.deleteObserver(observer);
        }
    };

    private @NonNull DurationModel captureIntervalBinding = new DurationModel(){

        @Override
        public double getValue() {
            return getCaptureInterval();
        }

        @Override
        public void setValue(double value, DataNotification.DataContext dctx) {
            setCaptureInterval(value);
        }

        @Override
        public void addObserver(Observer observer) {
            TimelapseSettings.this.addObserver(observer);
        }

        @Override
        public void deleteObserver(Observer observer) {
            TimelapseSettings.this.deleteObserver(observer);
        }
    };

    private @NonNull DurationModel totalDurationBinding = new DurationModel(){

        @Override
        public double getValue() {
            return getTotalDuration();
        }

        @Override
        public void setValue(double value, DataNotification.DataContext dctx) {
            setTotalDuration(value);
        }

        @Override
        public void addObserver(Observer observer) {
            TimelapseSettings.this.addObserver(observer);
        }

        @Override
        public void deleteObserver(Observer observer) {
            TimelapseSettings.this.deleteObserver(observer);
        }
    };

    private @NonNull
    ImageSizeModel imageSizeBinding = new ImageSizeModel(){
        @Override
        public double getValue() {
            return getImageSizeMb();
        }

        @Override
        public void setValue(double value, DataNotification.DataContext dctx) {
            setImageSizeMb(value);
        }

        @Override
        public void addObserver(Observer observer) {
            TimelapseSettings.this.addObserver(observer);
        }

        @Override
        public void deleteObserver(Observer observer) {
            TimelapseSettings.this.deleteObserver(observer);
        }
    };

    /***********************************************************************************************
     * Constructors
     **********************************************************************************************/

    private static @NonNull TimelapseSettings INSTANCE = new TimelapseSettings();

    /**
     * Get singleton instance of the config.
     * @return The instance
     */
    public static @NonNull TimelapseSettings getInstance() {
        return INSTANCE;
    }

    private TimelapseSettings() {
        recalculate();
    }


    /***********************************************************************************************
     * Getters/setters
     **********************************************************************************************/

    private void setDurationMode(boolean value) {
        // Observable only delivers after setChanged, so observers hear of this only when the value
        // really flips. They receive the settings object, not a DataNotification.
        if(durationMode!=value) {
            setChanged();
        }

        durationMode=value;
        notifyObservers(this);
    }

    private void setIntervalMode(boolean value) {
        if(intervalMode!=value) {
            setChanged();
        }

        intervalMode=value;
        notifyObservers(this);
    }

    /**
     * Interval mode keeps the frame count and interval and derives the total duration. Otherwise
     * the duration is kept and the interval is derived. Example: 25 fps and a 10 s clip give 250
     * frames; 60 s total gives an interval of 0.24. A frame count of 0 makes the double division
     * yield Infinity or NaN.
     */
    private void recalculate() {
        if(intervalMode) {
            totalDuration = captureInterval * getFrameCount();
        } else {
            captureInterval = totalDuration/ getFrameCount();
        }
    }

    private void onUpdate() {

    }

    /**
     * Set timelapse clip length in seconds
     * @param clipLength The value
     */
    public void setClipLength(double clipLength) {
        // Exact double comparison: an equal value neither recalculates nor notifies.
        if(this.clipLength!=clipLength) {
            this.clipLength = clipLength;
            recalculate();
            notifyChanged();
        }
    }

    public void setFps(FpsModel fps) {
        if(this.fps!=fps) {
            this.fps=fps;
            recalculate();
            notifyChanged();
        }
    }

    /**
     * Takes frame rate, clip, capture duration and image size from the scenario, derives the
     * interval from them and notifies once.
     */
    public void loadScenario(@NonNull TimelapseScenario scenario) {
        fps = scenario.getFrameRate();
        clipLength = scenario.getClipDurationSec();
        imageSizeMb = scenario.getImageSizeMb();
        totalDuration = scenario.getCaptureDurationSec();
        captureInterval = totalDuration / getFrameCount();
        notifyChanged();
    }

    /**
     * Sets the time when timelapse frame collection has started
     * @param startTime the time (now)
     */
    public void setStartTime(@NonNull DateTime startTime) {
        if(!startTime.equals(this.startTime)) {
            this.startTime = startTime;
            notifyChanged();
        }
    }

    /**
     * Reset collection' start time
     * @param notify if true then notify observers
     */
    public void resetStartTime(boolean notify) {
        // Same time zone, current instant.
        startTime = new DateTime(startTime.getZone());
        if(notify) {
            notifyChanged();
        }
    }

    /**
     * Converts settings to timelapse scenario
     * @return the result
     */
    public @NonNull TimelapseScenario toScenario() {
        return new TimelapseScenario("New", fps, clipLength, totalDuration, imageSizeMb, "");
    }

    /**
     * Set capture interval in seconds
     * @param captureInterval the value
     */
    public void setCaptureInterval(double captureInterval) {
        // Duration mode keeps the total duration fixed and derives the clip length. Example: 600 s
        // total, interval 1 and 25 fps give a 24 s clip. Otherwise the clip is kept and the total
        // duration follows.
        if(this.captureInterval!=captureInterval) {
            this.captureInterval = captureInterval;
            if(durationMode) {
                clipLength = totalDuration/this.captureInterval/fps.getFpsRate();
            } else {
                totalDuration = this.captureInterval * getFrameCount();
            }
            notifyChanged();
        }
    }

    public FpsModel getFps() {
        return fps;
    }

    /**
     * Set total capture duration in seconds
     * @param totalDuration the duration
     */
    public void setTotalDuration(double totalDuration) {
        if(this.totalDuration!=totalDuration) {
            this.totalDuration = totalDuration;

            // Interval mode derives the clip length from the new duration. Otherwise the clip is
            // kept and the interval follows. Example: 600 s over 250 frames gives 2.4.
            if(intervalMode) {
                clipLength = this.totalDuration/captureInterval/fps.getFpsRate();
            } else {
                captureInterval = this.totalDuration/ getFrameCount();
            }
            notifyChanged();
        }
    }

    /**
     * Get current timelapse clip length in seconds
     * @return The value
     */
    public double getClipLength() {
        return clipLength;
    }
    public void setImageSizeMb(double value) {
        if(value!=imageSizeMb) {
            imageSizeMb=value;
            notifyChanged();
        }
    }

    /**
     * Capture interval in seconds
     * @return the interval
     */
    public double getCaptureInterval() {
        return captureInterval;
    }
    /**
     * Total capture duration in seconds
     * @return the value
     */
    public double getTotalDuration() {
        return totalDuration;
    }

    /**
     * Compute number of frames from the settings
     * @return frame count
     */
    public long getFrameCount() {
        // Rounded to the nearest frame: 29.97 fps × 10 s = 299.7 → 300.
        return Math.round(fps.getFpsRate() *clipLength);
    }

    public @NonNull DateTime getStartTime() {
        return startTime;
    }

    public @NonNull DateTime getEndTime() {
        // Seconds to whole milliseconds: 60.5 s → 60500 ms.
        Duration dur = new Duration(Math.round(totalDuration*1000));
        return startTime.plus(dur);
    }

    public @NonNull DurationModel getClipLengthBinding() {
        return clipLengthBinding;
    }

    public @NonNull DurationModel getCaptureIntervalBinding() {
        return captureIntervalBinding;
    }

    public @NonNull DurationModel getTotalDurationBinding() {
        return totalDurationBinding;
    }

    public @NonNull ImageSizeModel getImageSizeBinding() {
        return imageSizeBinding;
    }

    public double getImageSizeMb() {
        return imageSizeMb;
    }

    public long getStorageMb() {
        // Example: 10 MB × 250 frames = 2500.
        return Math.round(imageSizeMb*getFrameCount());
    }

    /**
     * setChanged must come first, or notifyObservers delivers nothing.
     */
    public void notifyChanged() {
        onUpdate();
        setChanged();
        notifyObservers(new DataNotification(DataNotification.ValueType.TIMELAPSE, dataContext));
    }

    /**
     * The two modes never hold at once: duration mode turns on only while interval mode is off.
     */
    public void toggleDurationMode() {
        if(durationMode) {
            setDurationMode(false);
        } else {
            setDurationMode(!intervalMode);
        }
    }

    public void toggleIntervalMode() {
        if(intervalMode) {
            setIntervalMode(false);
        } else {
            setIntervalMode(!durationMode);
        }

    }

    public boolean isDurationMode() {
        return durationMode;
    }

    public boolean isIntervalMode() {
        return intervalMode;
    }
}
