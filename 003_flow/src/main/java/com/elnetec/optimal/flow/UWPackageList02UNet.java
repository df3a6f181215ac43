/*
 * Gets a handle to the remote QueryPackage component through the connector and calls its
 * exportKPIData operation in two ways, each with four positional parameters. One overload sends a
 * caller-given file name and replace flag and returns the file name passed back. The other sends
 * an empty file name with the flag off and returns the second returned string as the data. Both
 * skip the first returned string, treat a negative status as failure and wrap I/O errors in
 * WorkflowException.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWPackageList02UNet extends UNetFilterList implements IUWPackageList02
{
    UWPackageList02UNet(WorkflowConnector wfc) throws WorkflowException
    {
        String uObjectName = "QueryPackage";

        // The logger and the component handle are fields this class does not declare, and the
        // export calls below rely on both being set here.
        cat = Category.getInstance(UWPackageList02UNet.class.getName());
        try
        {
            uObject = wfc.getComponentHandle(uObjectName);
        }
        catch (Exception ex)
        {
            // Any failure to get the handle, checked or unchecked, reaches the caller as a
            // WorkflowException.
            throw new WorkflowException(ex);
        }
    }

    public String exportKPIData(String fileName, KPIFilter kpiFilter, String reportFormat, boolean replaceFile)
    throws WorkflowException
    {
        cat.debug("exportKPIData()");
        String modifiedFileName;
        try
        {
            OperationParameters parms = new OperationParameters();
            parms.addParam(1, fileName);
            parms.addParam(2, kpiFilter.toUnifaceList().toString());
            parms.addParam(3, reportFormat);
            // The flag is sent as a string, so a true replaceFile sends T as parameter 4.
            if (replaceFile)
                parms.addParam(4, "T");
            else
                parms.addParam(4, "F");
            parms = uObject.activate("exportKPIData", parms);

            // Returned parameters are read in sequence, so this read skips the first and the next
            // read yields the second.
            parms.getStringParam(); // first returned parameter is ignored
            modifiedFileName = parms.getStringParam();

            int code = parms.getStatus();
            cat.debug("WorkflowConnector: exportKPIData return code: " + code);
            // Only a negative code is treated as failure, so zero or positive codes return the
            // name read above.
            if (code < 0)
                throw new WorkflowException("exportKPIData: " + code);
            System.out.println("modifiedFileName = " + modifiedFileName);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
        return modifiedFileName;
    }

    public String exportKPIData(KPIFilter kpiFilter, String reportFormat) throws WorkflowException
    {
        cat.debug("exportKPIData()");
        String kpiData;
        try
        {
            OperationParameters parms = new OperationParameters();
            // This overload sends an empty file name and returns the second returned string as the
            // data.
            String fileName = new String();
            parms.addParam(1, fileName);
            parms.addParam(2, kpiFilter.toUnifaceList().toString());
            parms.addParam(3, reportFormat);
            parms.addParam(4, "F");
            parms = uObject.activate("exportKPIData", parms);

            parms.getStringParam();  // first returned parameter is ignored
            kpiData = parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("WorkflowConnector: exportKPIData return code: " + code);
            if (code < 0)
                throw new WorkflowException("exportKPIData: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
        return kpiData;
    }
}
