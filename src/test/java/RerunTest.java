/*
 * Stores records in the static SaveServiceHelper.KEPT map through RerunExample, runs the rerun,
 * and checks the errors and the saved fields read back from that map. The map is cleared before
 * each test so that no record carries over.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Runs the rerun operation as the host does, on records kept in memory.
 */
public class RerunTest {
    @Before
    public void emptyKeptRecords() {
        SaveServiceHelper.KEPT.clear();
    }

    private static Object field(String pk, String name) {
        // Keys take the form entity#id, as save builds them, so field("7", "state") reads
        // dhc_exceptionrecord#7.
        return SaveServiceHelper.KEPT.get("dhc_exceptionrecord#" + pk).get(name);
    }

    @Test
    public void rerunSetsStateAndRetryTime() {
        RerunExample.keep("dhc_billaccessed id=1 accessedbill=bill");
        RerunExample.keep("bill id=100 billno=B1");
        // Record 7 names bill 100, which is kept; record 8 names bill 101, which is absent, and
        // that failed load gives the single error.
        for (String id : new String[] {"7 excargument_tag=100", "8 excargument_tag=101"}) {
            RerunExample.keep("dhc_exceptionrecord canretry=true exctype=1 billtype.id=bill id=" + id);
        }
        assertEquals("[8: bill 101 not found]", RerunExample.rerun().getAllErrorInfo().toString());
        assertEquals("1", field("7", "state"));
        assertEquals("0", field("8", "state"));
        assertNotNull(field("7", "retrytime"));
        assertNotNull(field("8", "retrytime"));
        assertEquals("B1", SaveServiceHelper.KEPT.get("dhc_billdata#100").get("billnumber"));
    }

    @Test
    public void validatorGivesEveryReason() {
        RerunExample.keep("dhc_exceptionrecord id=9 canretry=false exctype=x billid=0");
        assertEquals(6, RerunExample.rerun().getAllErrorInfo().size());
        // Records that fail validation are removed before beginOperationTransaction, so none of
        // them gets a retrytime.
        assertNull(field("9", "retrytime"));
    }
}
