// Stand-in for Kommunicate's KmCallback: success/failure callback of conversation calls. Not the real library.
package io.kommunicate.callbacks;

public interface KmCallback {

    void onSuccess(Object message);

    void onFailure(Object error);
}
