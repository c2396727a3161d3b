/*
 * Stand-in for the Play services app (package com.google.android.gms), which this machine lacks.
 * It is no part of the project: tests install it under Robolectric so that the project's clients
 * can bind and connect. install() adds the package (enabled, at the library's version) and answers
 * the bind for one start action with a broker binder. The broker serves the get-service call
 * (transaction 46): for the service id it hosts it hands back a binder that carries the service's
 * descriptor; for any other id it answers status 16 (API unavailable). installSignIn() also
 * serves the sign-in service (id 44): its sign-in call (transaction 12) resolves the requested
 * account against the device's accounts and answers the callbacks (transaction 8) with that
 * account's accessor, or with code 4 (sign-in required) when the device has no such account.
 */
package playservices;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import app.api.client.GetServiceRequest;
import app.api.client.ResolveAccountResponse;
import app.api.result.ConnectionResult;
import app.ipc.RemoteProxy;
import app.signin.client2.ConnectionResponse;
import app.signin.client2.SignInResponse;

public final class PlayServices {
    public static final String PACKAGE = "com.google.android.gms";

    public static void install(Context context, String startAction, int serviceId, String serviceDescriptor) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(info);
        Binder service = new Binder();
        service.attachInterface(null, serviceDescriptor);
        serve(context, startAction, serviceId, service);
    }

    public static void installSignIn(Context context) {
        install(context, "com.google.android.gms.signin.service.START", 44, SIGN_IN);
        serve(context, "com.google.android.gms.signin.service.START", 44, new SignInService(context));
    }

    static void serve(Context context, String startAction, int serviceId, IBinder service) {
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(startAction).setPackage(PACKAGE), new ComponentName(PACKAGE, "Broker"), new Broker(serviceId, service));
    }

    static final String SIGN_IN = "com.google.android.gms.signin.internal.ISignInService";

    static final class SignInService extends Binder {
        final Context context;

        SignInService(Context context) {
            this.context = context;
            attachInterface(null, SIGN_IN);
        }

        /** The requested account if the device has it; the placeholder stands for the first Google account. */
        Account resolve(Account requested) {
            for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
                if ("<<default account>>".equals(requested.name) || account.equals(requested)) {
                    return account;
                }
            }
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 12) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(SIGN_IN);
            ConnectionResponse request = data.readInt() != 0 ? ConnectionResponse.CREATOR.createFromParcel(data) : null;
            IBinder callbacks = data.readStrongBinder();
            Account account = request == null ? null : resolve(request.connectionInfo.getAccount());
            SignInResponse response = account == null
                    ? new SignInResponse(1, new ConnectionResult(4), null)
                    : new SignInResponse(1, ConnectionResult.SUCCESS,
                            new ResolveAccountResponse(2, new Accessor(account), ConnectionResult.SUCCESS, false, false));
            // ISignInCallbacks.onSignInComplete: the response as a typed parcelable.
            RemoteProxy proxy = new RemoteProxy(callbacks, "com.google.android.gms.signin.internal.ISignInCallbacks");
            Parcel call = proxy.createRequestParcel();
            call.writeInt(1);
            response.writeToParcel(call, 0);
            proxy.transactAndReadException(8, call).recycle();
            reply.writeNoException();
            return true;
        }
    }

    /** IAccountAccessor: getAccount (transaction 2) answers the resolved account. */
    static final class Accessor extends Binder {
        final Account account;

        Accessor(Account account) {
            this.account = account;
            attachInterface(null, "com.google.android.gms.common.internal.IAccountAccessor");
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.common.internal.IAccountAccessor");
            reply.writeNoException();
            reply.writeInt(1);
            account.writeToParcel(reply, 0);
            return true;
        }
    }

    static final class Broker extends Binder {
        final int serviceId;
        final IBinder service;

        Broker(int serviceId, IBinder service) {
            this.serviceId = serviceId;
            this.service = service;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 46) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            IBinder callbacks = data.readStrongBinder();
            GetServiceRequest request = data.readInt() != 0 ? GetServiceRequest.CREATOR.createFromParcel(data) : null;
            boolean hosted = request != null && request.serviceId == serviceId;
            // IGmsCallbacks.onPostInitComplete: status, service binder, no bundle.
            RemoteProxy proxy = new RemoteProxy(callbacks, "com.google.android.gms.common.internal.IGmsCallbacks");
            Parcel call = proxy.createRequestParcel();
            call.writeInt(hosted ? 0 : 16);
            call.writeStrongBinder(hosted ? service : null);
            call.writeInt(0);
            proxy.transactAndReadException(1, call).recycle();
            reply.writeNoException();
            return true;
        }
    }
}
