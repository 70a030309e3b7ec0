/*
 * Checks each exception record before a rerun. Retry must be allowed, the bill type must be set
 * and registered in dhc_billaccessed, and the exception type must be known. For types other than
 * INIT_DATA_ERROR, a bill number and a nonzero bill id are also required. No check stops the loop
 * for a record, so one record can collect several error messages.
 */
package kd.fi.dhc.opplugin;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.dhc.enums.ExceptionTypeEnum;

public class ExceptionRecordRerunValidator extends AbstractValidator {
    @Override
    public void validate() {
        for (ExtendedDataEntity dataEntity : this.dataEntities) {
            DynamicObject dynamicObject = dataEntity.getDataEntity();
            // 是否可以重试
            boolean canRetry = dynamicObject.getBoolean("canretry");
            if (!canRetry) {
                addErrorMessage(dataEntity, ResManager.loadKDString("不支持“重新执行”操作。",
                    "ExceptionRecordRerunValidator_0", "fi-dhc-opplugin", new Object[0]));
            }
            String billTypeId = dynamicObject.getString("billtype.id");
            if (billTypeId == null || billTypeId.isEmpty()) {
                addErrorMessage(dataEntity, ResManager.loadKDString("业务单据为空", "ExceptionRecordRerunValidator_1",
                    "fi-dhc-opplugin", new Object[0]));
            }
            // There is no early exit, so this existence query still runs when the bill type id is
            // null or empty.
            QFilter accessBillFilter = new QFilter("accessedbill", "=", billTypeId);
            boolean accessed = QueryServiceHelper.exists("dhc_billaccessed", new QFilter[] {accessBillFilter});
            if (!accessed) {
                addErrorMessage(dataEntity,
                    ResManager.loadKDString("该业务单据未接入报账工作台。", "ExceptionRecordRerunValidator_2", "fi-dhc-opplugin", new Object[0]));
            }

            String excType = dynamicObject.getString("exctype");
            ExceptionTypeEnum exceptionType = ExceptionTypeEnum.getExceptionType(excType);
            if (exceptionType == null) {
                addErrorMessage(dataEntity, ResManager.loadKDString("该异常类型错误", "ExceptionRecordRerunValidator_5",
                    "fi-dhc-opplugin", new Object[0]));
            }
            // A null exceptionType also differs from INIT_DATA_ERROR, so records of unknown type
            // go through the bill checks too.
            if (exceptionType != ExceptionTypeEnum.INIT_DATA_ERROR) {
                // 单据编码
                String billNumber = dynamicObject.getString("billnumber");
                if (billNumber == null || billNumber.isEmpty()) {
                    addErrorMessage(dataEntity, ResManager.loadKDString("单据编码为空", "ExceptionRecordRerunValidator_3",
                        "fi-dhc-opplugin", new Object[0]));
                }
                Long billId = dynamicObject.getLong("billid");
                // A billid of 0 counts as "no linked bill".
                if (billId.equals(0L)) {
                    addErrorMessage(dataEntity, ResManager.loadKDString("该异常数据未关联单据", "ExceptionRecordRerunValidator_4",
                        "fi-dhc-opplugin", new Object[0]));
                }
            }

        }
    }
}
