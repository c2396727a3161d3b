/*
 * Tests an in-process round trip through BinderStub and RemoteProxy. The proxy writes the
 * interface token, and the stub hands code 1 to onCustomTransact. The proxy then consumes the
 * no-exception header before returning the reply. The tests also check that a mismatched token is
 * refused with SecurityException, and that ParcelUtils reads a false presence flag as null.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderStubTest {
    static final String DESCRIPTOR = "test.IAdder";

    /**
     * Answers only code 1, reading two ints and replying with their sum after the no-exception
     * header; any other code returns false.
     */
    static class Adder extends BinderStub {
        Adder() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != 1) {
                return false;
            }
            int sum = data.readInt() + data.readInt();
            // The header must come first because transactAndReadException reads it before the
            // caller reads the sum.
            reply.writeNoException();
            reply.writeInt(sum);
            return true;
        }
    }

    @Test
    public void proxyCallsReachTheStub() throws RemoteException {
        Adder adder = new Adder();
        // Asking with the stub's own descriptor hands back the stub itself.
        assertSame(adder, adder.queryLocalInterface(DESCRIPTOR));
        RemoteProxy proxy = new RemoteProxy(adder, DESCRIPTOR);
        Parcel request = proxy.createRequestParcel();
        request.writeInt(2);
        request.writeInt(3);
        Parcel reply = proxy.transactAndReadException(1, request);
        assertEquals(5, reply.readInt());
        reply.recycle();
    }

    @Test
    public void aWrongTokenIsRejected() throws RemoteException {
        // The proxy writes test.IOther as its token while the stub was built with test.IAdder, so
        // the call must fail with SecurityException.
        RemoteProxy proxy = new RemoteProxy(new Adder(), "test.IOther");
        try {
            proxy.transactAndReadException(1, proxy.createRequestParcel());
            fail();
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void aZeroFlagReadsAsNull() {
        Parcel parcel = Parcel.obtain();
        // Only the flag is written, so a false flag tells readParcelable there is no Intent to
        // read and it returns null.
        ParcelUtils.writeBoolean(parcel, false);
        parcel.setDataPosition(0);
        assertNull(ParcelUtils.readParcelable(parcel, android.content.Intent.CREATOR));
        parcel.recycle();
    }
}
