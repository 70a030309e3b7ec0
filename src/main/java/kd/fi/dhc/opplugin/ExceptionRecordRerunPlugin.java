/*
 * Reruns failed exception records by handing each one to a service chosen from its exception type.
 * The operation first loads the fields listed in onPreparePropertys, and the validator rejects
 * records before the transaction starts. Inside the transaction each record is rerun. Records with
 * a known type get state "1" on success or "0" on failure, plus a retry time. Errors are reported
 * per record against its primary key. The operation then keeps only the successful records, while
 * the full input array is saved.
 */
package kd.fi.dhc.opplugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.entity.validate.ValidationErrorInfo;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.dhc.enums.ExceptionTypeEnum;
import kd.fi.dhc.factory.ExceptionRerunFactory;
import kd.fi.dhc.service.ExceptionService;

public class ExceptionRecordRerunPlugin extends AbstractOperationServicePlugIn {
    private static final Log log = LogFactory.getLog(ExceptionRecordRerunPlugin.class);

    /**
     * Adds every field that the validator and the transaction step read or write, so the loaded
     * entities carry these properties.
     */
    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        super.onPreparePropertys(e);
        List<String> fieldKeys = e.getFieldKeys();
        fieldKeys.add("canretry");
        fieldKeys.add("exctype");
        fieldKeys.add("billtype");
        fieldKeys.add("billid");
        fieldKeys.add("billnumber");
        fieldKeys.add("state");
        fieldKeys.add("retrytime");
        fieldKeys.add("excargument_tag");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        super.onAddValidators(e);
        e.addValidator(new ExceptionRecordRerunValidator());
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        super.beginOperationTransaction(e);
        // The original array is kept in this variable so that it can still be saved after the
        // event's entity list is narrowed.
        DynamicObject[] dataEntities = e.getDataEntities();
        List<DynamicObject> successDataList = new ArrayList<>();
        for (DynamicObject data : dataEntities) {
            String excType = data.getString("exctype");
            ExceptionTypeEnum exceptionType = ExceptionTypeEnum.getExceptionType(excType);
            // For an unknown type the error is reported, but neither state nor retry time is
            // changed. The record is still saved below, and it is left out of the continuing
            // operation.
            if (exceptionType == null) {
                String msg = ResManager.loadKDString("该异常类型没有实现”重新执行“服务", "ExceptionRecordRerunPlugin_0",
                    "fi-dhc-opplugin", new Object[0]);
                operationResult.addErrorInfo(buildErrMessage(data.getPkValue(), msg));
            } else {
                // The factory maps the enum value to the concrete rerun service. A failure inside
                // reRun is caught below, so the loop goes on with the remaining records.
                ExceptionService service = ExceptionRerunFactory.getService(exceptionType);
                try {
                    service.reRun(data);
                    data.set("state", "1");
                    successDataList.add(data);
                } catch (Exception ex) {
                    log.error("dhc handle exception record error -- ", ex);
                    data.set("state", "0");
                    operationResult.addErrorInfo(buildErrMessage(data.getPkValue(), ex.getMessage()));
                } catch (NoClassDefFoundError error) {
                    log.error("dhc handle exception record error -- not config sdk-fi", error);
                    data.set("state", "0");
                    String errorMsg = ResManager.loadKDString("请联系管理员，配置ssc容器节点的sdk-fi依赖。", "ExceptionRecordRerunPlugin_1",
                        "fi-dhc-opplugin", new Object[0]);
                    operationResult.addErrorInfo(buildErrMessage(data.getPkValue(), errorMsg));
                }
                // The retry time is stamped whether the rerun succeeded or failed.
                data.set("retrytime", new Date());
            }
        }
        // only successfully rerun records continue the operation, but all records get their state saved
        e.setDataEntities(successDataList.toArray(new DynamicObject[0]));
        SaveServiceHelper.save(dataEntities);
    }

    /**
     * Builds a per-record error entry at Error level keyed by the primary key, so the message is
     * shown against that record in the operation result.
     */
    private ValidationErrorInfo buildErrMessage(Object pkValue, String msg) {
        return new ValidationErrorInfo("", pkValue, 0, 0, "errorcode_001", "", msg, ErrorLevel.Error);
    }
}
