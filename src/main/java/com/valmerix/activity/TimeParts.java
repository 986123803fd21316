package com.valmerix.activity;

import java.util.concurrent.TimeUnit;

/** Clock-style parts of a duration, e.g. the minutes within the current hour. */
final class TimeParts {
    private TimeParts() {}

    /**
     * {@code inner} (the whole duration counted in the unit just below {@code outer}) minus what
     * the whole {@code outer} units already cover: for 5,400,000 ms, HOURS and 90 minutes give 30.
     */
    static long remainder(TimeUnit unit, long duration, TimeUnit outer, long inner) {
        long wholeOuter = outer.convert(duration, unit);
        return inner - lowerUnit(outer).convert(wholeOuter, outer);
    }

    private static TimeUnit lowerUnit(TimeUnit outer) {
        switch (outer) {
            case DAYS:
                return TimeUnit.HOURS;
            case HOURS:
                return TimeUnit.MINUTES;
            case MINUTES:
                return TimeUnit.SECONDS;
            case SECONDS:
                return TimeUnit.MILLISECONDS;
            case MILLISECONDS:
                return TimeUnit.MICROSECONDS;
            default:
                return TimeUnit.NANOSECONDS;
        }
    }
}
