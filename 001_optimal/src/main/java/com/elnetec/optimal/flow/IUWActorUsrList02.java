/*
 * Filterable list contract with no methods of its own.
 */
package com.elnetec.optimal.flow;

interface IUWActorUsrList02 extends IUWFilterList02 {
}
