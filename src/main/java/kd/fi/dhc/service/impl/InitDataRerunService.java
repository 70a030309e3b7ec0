/*
 * Rebuilds dhc_billdata entries for the bills that an exception record names. Each id in
 * excargument_tag is loaded as the record's bill type, then saved one at a time with the bill's
 * key and bill number.
 */
package kd.fi.dhc.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.dhc.service.ExceptionService;

/**
 * Initializes again the workbench data of the bills that an INIT_DATA_ERROR record lists.
 */
public class InitDataRerunService implements ExceptionService {
    @Override
    public void reRun(DynamicObject exceptionRecord) {
        String billType = exceptionRecord.getString("billtype.id");
        // Ids are split on commas and not trimmed. An exception from any bill's load or save ends
        // the loop, so later ids go unprocessed.
        for (String billId : exceptionRecord.getString("excargument_tag").split(",")) {
            DynamicObject bill = BusinessDataServiceHelper.loadSingle(billId, billType);
            DynamicObject billData = BusinessDataServiceHelper.newDynamicObject("dhc_billdata");
            billData.set("id", bill.getPkValue());
            billData.set("billnumber", bill.getString("billno"));
            SaveServiceHelper.save(new DynamicObject[] {billData});
        }
    }
}
