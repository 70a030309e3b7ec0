// Plays the host: reruns the records of a file.
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.dhc.opplugin.ExceptionRecordRerunPlugin;

public class RerunExample {
    public static void main(String[] args) throws Exception {
        Files.readAllLines(Paths.get(args[0])).forEach(RerunExample::keep);
        rerun().getAllErrorInfo().forEach(error -> System.out.println("error " + error));
        SaveServiceHelper.KEPT.values().forEach(System.out::println);
    }

    public static void keep(String line) {
        String[] words = line.split(" ");
        DynamicObject record = new DynamicObject(words[0]);
        for (int i = 1; i < words.length; i++) {
            int at = words[i].indexOf('=');
            record.set(words[i].substring(0, at), words[i].substring(at + 1));
        }
        SaveServiceHelper.save(new DynamicObject[] {record});
    }

    public static OperationResult rerun() {
        ExceptionRecordRerunPlugin plugin = new ExceptionRecordRerunPlugin();
        // The host loads only the fields added here; this stub ignores them, since kept records
        // carry every field.
        plugin.onPreparePropertys(new PreparePropertysEventArgs());
        AddValidatorsEventArgs validators = new AddValidatorsEventArgs();
        plugin.onAddValidators(validators);
        List<DynamicObject> records = SaveServiceHelper.KEPT.values().stream()
            .filter(record -> record.getEntityName().equals("dhc_exceptionrecord")).collect(Collectors.toList());
        validators.getValidators().forEach(validator -> {
            validator.setDataEntities(records.stream().map(ExtendedDataEntity::new).toArray(ExtendedDataEntity[]::new));
            validator.validate();
            validator.getErrors().forEach(error -> {
                plugin.getOperationResult().addErrorInfo(error);
                records.removeIf(record -> record.getPkValue().equals(error.getPkValue()));
            });
        });
        // Called outside any transaction, unlike the host, which invokes it inside the operation's
        // transaction.
        plugin.beginOperationTransaction(new BeginOperationTransactionArgs(records.toArray(new DynamicObject[0])));
        return plugin.getOperationResult();
    }
}
