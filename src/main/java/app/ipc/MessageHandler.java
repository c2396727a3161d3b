/*
 * Handler bound to an explicit Looper, with an optional Callback; dispatchMessage is final, so
 * subclasses change handling only through handleMessage or the Callback.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends android.os.Handler {
    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }

    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
