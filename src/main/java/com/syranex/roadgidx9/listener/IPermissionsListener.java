package com.syranex.roadgidx9.listener;

/** Result of BaseActivity.startRequestPermission. */
public interface IPermissionsListener {

    /** Called once every requested permission is granted. */
    void permissionsOnSuccess();
}
