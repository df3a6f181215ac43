/*
 * Package-private list contract that adds two KPI export operations; the longer one also takes a
 * target node and an overwrite flag.
 */
package com.elnetec.optimal.flow;

interface IUWPackageList02 extends IUWFilterList02
{

/**
*  interface PackageList
*/

String exportKPIData(String node,KPIFilter filter, String dataType, boolean overwrite) throws WorkflowException;

String exportKPIData(KPIFilter filter, String dataType) throws WorkflowException;
}
