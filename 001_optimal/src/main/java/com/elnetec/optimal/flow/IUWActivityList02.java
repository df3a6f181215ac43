/*
 * Filterable list contract with no methods of its own.
 */
package com.elnetec.optimal.flow;

interface IUWActivityList02 extends IUWFilterList02 {
}
