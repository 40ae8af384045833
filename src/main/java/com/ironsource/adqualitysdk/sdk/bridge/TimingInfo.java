package com.ironsource.adqualitysdk.sdk.bridge;

public final class TimingInfo {
    /**
     * Get timing start.
     * @return the timing start
     */
    public final long getStartTime() {
        return startTime;
    }

    private long startTime;


    /**
     * Get timing end.
     * @return the timing end
     */
    public final long getEndTime() {
        return endTime;
    }


    private long endTime;

    /**
     * Get error code.
     * @return the error code
     */
    public final int getErrorCode() {
        return errorCode;
    }

    private int errorCode;

    /**
     * Get count.
     * @return the count
     */
    public final int getCount() {
        return count;
    }

    private int count;

    public TimingInfo() {
    }

    /**
     * Constructor with parameters.
     */
    @SuppressWarnings({"unused"})
    public TimingInfo(final int count, final int errorCode, final long startTime, final long endTime) {
        this.count = count;
        this.errorCode = errorCode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
