package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Kind 6 of MultiTypeDispatcher: velocity computed from tracked positions, capped by the maximum. */
public class MultiTypeDispatcherVelocityTest {

    @Test
    public void velocityIsCappedAndMaximumMustBePositive() {
        MultiTypeDispatcher dispatcher = new MultiTypeDispatcher(6);
        VelocityState state = (VelocityState) dispatcher.target;
        // x moves 2 px a millisecond (2000 px/s), y moves 0.1 px a millisecond (100 px/s).
        for (int t = 0; t <= 50; t += 10) {
            state.xScale.addDataPoint(t, 2f * t);
            state.yScale.addDataPoint(t, 0.1f * t);
        }

        long velocity = dispatcher.computeVelocity(LongResult.pack(500f, 500f));
        assertEquals(500f, LongResult.unpackX(velocity), 0.01f);
        assertEquals(100f, LongResult.unpackY(velocity), 0.01f);

        assertThrows(IllegalStateException.class, () -> dispatcher.computeVelocity(LongResult.pack(0f, 500f)));
        assertThrows(IllegalStateException.class, () -> dispatcher.computeVelocity(LongResult.pack(500f, Float.NaN)));
    }
}
