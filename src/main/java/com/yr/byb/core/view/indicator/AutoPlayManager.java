package com.yr.byb.core.view.indicator;

/**
 * Turns a banner to its next picture at a fixed interval, wrapping to the first, and stops after
 * the set number of rounds through all pictures.
 */
public class AutoPlayManager {

    private ImageIndicatorView indicatorView;
    private boolean broadcastEnable;
    private int broadcastTimes;
    private long interval;
    private long firstDelay;
    private int playedTimes;

    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int total = indicatorView.getTotalCount();
            if (total > 0) {
                // Wraps after the last picture: with 3 pictures, index 2 gives 0, which counts as
                // a round.
                int next = (indicatorView.getCurrentIndex() + 1) % total;
                // Ends the loop by not reposting. With broadcastTimes 0 or 1 it stops at the first
                // wrap, leaving the last picture shown.
                if (next == 0 && ++playedTimes >= broadcastTimes) {
                    return;
                }
                indicatorView.setCurrentIndex(next);
            }
            // With no pictures yet, it keeps checking every interval.
            indicatorView.postDelayed(this, interval);
        }
    };

    public AutoPlayManager(ImageIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    public void setBroadcastEnable(boolean broadcastEnable) {
        this.broadcastEnable = broadcastEnable;
    }

    public void setBroadCastTimes(int broadcastTimes) {
        this.broadcastTimes = broadcastTimes;
    }

    /**
     * @param interval   time each picture stays, in ms
     * @param firstDelay time before the first turn, in ms
     */
    public void setBroadcastTimeIntevel(long interval, long firstDelay) {
        this.interval = interval;
        this.firstDelay = firstDelay;
    }

    /**
     * Each call posts another task, so two calls run two loops; broadcastEnable must be set
     * beforehand.
     */
    public void loop() {
        if (broadcastEnable) {
            indicatorView.postDelayed(playTask, firstDelay);
        }
    }
}
