/*
 * Package-private marker interface that only inherits the filter-list contract it extends.
 */
package com.elnetec.optimal.flow;

interface IUWStepDList02 extends IUWFilterList02
{

/**
*  interface StepDList
*/

}
