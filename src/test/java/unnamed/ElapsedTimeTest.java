package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The duration picker's units: its button label and setting one unit at a time. */
public class ElapsedTimeTest {
    @Test
    public void theLabelDropsLeadingZeroUnitsButKeepsInnerOnes() {
        assertEquals("5.3\"", new ElapsedTime(5300).formatLabel());
        assertEquals("1' 5.3\"", new ElapsedTime(65300).formatLabel());
        assertEquals("1d 0h 0' 5.3\"", new ElapsedTime(86405300).formatLabel());
    }

    @Test
    public void settingOneUnitKeepsTheOthers() {
        ElapsedTime t = new ElapsedTime(90061500); // 1d 1h 1' 1.5"
        t.setHours(5);
        t.setSeconds(59);
        t.setTenths(2);
        assertEquals("1d 5h 1' 59.2\"", t.formatLabel());
        t.setMinutes(61); // spills into the hours
        assertEquals(6, t.getHours());
        assertEquals(1, t.getMinutes());
    }
}
