package kd.fi.dhc.factory;

import kd.fi.dhc.enums.ExceptionTypeEnum;
import kd.fi.dhc.service.ExceptionService;
import kd.fi.dhc.service.impl.InitDataRerunService;

/**
 * Gives the rerun service registered for each exception type.
 */
public class ExceptionRerunFactory {
    public static ExceptionService getService(ExceptionTypeEnum exceptionType) {
        return exceptionType == ExceptionTypeEnum.INIT_DATA_ERROR ? new InitDataRerunService() : null;
    }
}
