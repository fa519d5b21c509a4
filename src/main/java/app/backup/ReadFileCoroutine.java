/*
 * Suspend block that reads a whole text file into a StringBuilder; invoke runs a fresh copy
 * through create at once and returns that builder, or null.
 */
package app.backup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendState;

public final class ReadFileCoroutine extends SuspendBlock implements BinaryFunction {
    public final File file;

    public ReadFileCoroutine(File file, Resumable completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new ReadFileCoroutine(this.file, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        File file = this.file;

        // Try-with-resources closes the reader whether reading succeeds or fails; FileReader
        // decodes with the platform default charset.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder builder = new StringBuilder();
            String line = reader.readLine();

            while(line != null) {
                // readLine strips line terminators and nothing adds them back, so a file holding
                // "a", a newline, then "b" yields "ab".
                builder.append(line);
                line = reader.readLine();
            }

            return builder;
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
            return null;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReadFileCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }
}
