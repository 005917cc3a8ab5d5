/*
 * Stand-in for Pollfish's PollFish (Pollfish survey SDK), which no registry serves. There is no
 * survey service: initWith, show and hide show nothing, and no listener is ever called back.
 */
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;

public class PollFish {
    public static void initWith(Activity activity, ParamsBuilder params) {
    }

    public static void show() {
    }

    public static void hide() {
    }

    /** The survey settings; build() gives the builder itself, as initWith takes it. */
    public static class ParamsBuilder {
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder indicatorPosition(Position position) {
            return this;
        }

        public ParamsBuilder indicatorPadding(int padding) {
            return this;
        }

        public ParamsBuilder pollfishSurveyCompletedListener(PollfishSurveyCompletedListener listener) {
            return this;
        }

        public ParamsBuilder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener listener) {
            return this;
        }

        public ParamsBuilder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener listener) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
