package com.elnetec.optimal.flow;

public interface UWTaskAsnList02HomeOperations {

    /**
    * Create an UWTaskAsnList02 object.
    * @return created UWTaskAsnList02.
    */
    public com.elnetec.optimal.flow.UWTaskAsnList02 create();
}
