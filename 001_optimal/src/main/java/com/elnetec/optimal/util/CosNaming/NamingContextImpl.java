/*
 * An in-memory CORBA naming context that keeps its bindings in a map keyed by the "id.kind" text
 * of one name component. A name with several components is handled one level at a time. The first
 * component is looked up as a child NamingContext, and the rest of the name is forwarded to that
 * child. Every operation that takes a name validates it first. Child contexts made by new_context
 * share this context's ORB and are connected to it before being returned.
 */
package com.elnetec.optimal.util.CosNaming;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Category;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;
import org.omg.CosNaming._NamingContextImplBase;

/**
 * A class for managing sub naming contexts
 */
public class NamingContextImpl extends _NamingContextImplBase
{
	/**
	 * Shared by all instances; each operation logs its entry at debug level.
	 */
	static Category cat = Category.getInstance(NamingContextImpl.class.getName());

	/**
	 * Used by new_context to connect the child contexts it creates.
	 */
	private ORB orb;
	
	/**
	 * Holds only this context's own bindings: the key is id + "." + kind of one component, and the
	 * value is either a bound object or a child NamingContext.
	 */
	private Map components = new HashMap();
	
	
	/**
	 * Constructor.
	 */
	public NamingContextImpl(ORB orb) {
		this.orb = orb;
	}
	
	
	/*
	 * @see NamingContextOperations#bind()
	 */
	public void bind(NameComponent[] n, org.omg.CORBA.Object obj)
		throws NotFound, CannotProceed, InvalidName, AlreadyBound
	{
		cat.debug("bind().");
		checkNameComponents(n);
		

		// Key of the first component; for example, id "printers" and kind "dir" give
		// "printers.dir".
		String name = n[0].id + "." + n[0].kind;
		cat.debug("bind: " + name + " depth: " + n.length +".");
		
		// A null result means the name has one component and belongs in this map; a longer name
		// yields the child context or throws NotFound.
		NamingContext nc = traverseNamingContext(n);
		if (nc == null) { 
			// Unlike rebind, which simply overwrites the entry, bind refuses a key that already
			// has a value.
			checkAlreadyBound(name);
			components.put(name, obj);
		}
		else {
			// The child receives the name minus its first component, so [a, b, c] arrives there as
			// [b, c].
			nc.bind(removeOneLevel(n), obj);
		}
	}
	
	
	/*
	 * @see NamingContextOperations#rebind()
	 */
	public void rebind(NameComponent[] n, org.omg.CORBA.Object obj)
		throws NotFound, CannotProceed, InvalidName
	{
		cat.debug("rebind().");
		checkNameComponents(n);
		

		String name = n[0].id + "." + n[0].kind;
		cat.debug("rebind: " + name + " depth: " + n.length +".");
		
		NamingContext nc = traverseNamingContext(n);
		if (nc == null) { 
			components.put(name, obj);
		}
		else {
			nc.rebind(removeOneLevel(n), obj);
		}
	}
	
	
	/*
	 * @see NamingContextOperations#bind_context()
	 */
	public void bind_context(NameComponent[] n, NamingContext nc)
		throws NotFound, CannotProceed, InvalidName, AlreadyBound
	{
		cat.debug("bind_context().");
		checkNameComponents(n);
		
		// TODO implement
		cat.fatal("Not implemented.");
	}
	
	
	/*
	 * @see NamingContextOperations#rebind_context()
	 */
	public void rebind_context(NameComponent[] n, NamingContext nc)
		throws NotFound, CannotProceed, InvalidName
	{
		cat.debug("rebind_context().");
		checkNameComponents(n);
		
		// TODO implement
		cat.fatal("Not implemented.");
	}
	
	
	/*
	 * @see NamingContextOperations#resolve()
	 */
	public org.omg.CORBA.Object resolve(NameComponent[] n)
		throws NotFound, CannotProceed, InvalidName
	{
		cat.debug("resolve().");
		checkNameComponents(n);
		
		
		org.omg.CORBA.Object obj = null;
		
		String name = n[0].id + "." + n[0].kind;
		cat.debug("resolve: " + name + " depth: " + n.length +".");
		
		NamingContext nc = traverseNamingContext(n);
		if (nc == null) {
			try {
				obj = (org.omg.CORBA.Object) components.get(name);
			}
			catch (ClassCastException ex) {
				cat.debug("throwing NotFound.not_context");
				throw new NotFound(NotFoundReason.not_object, n);
			}
			// The map returns null for an absent key, which is reported as missing_node.
			if (obj == null) {
				cat.debug("throwing NotFound.missing_node");
				throw new NotFound(NotFoundReason.missing_node, n);
			}
		}
		else {
			obj = nc.resolve(removeOneLevel(n));
		}
		
		return obj;
	}
	
	
	/*
	 * @see NamingContextOperations#unbind()
	 */
	public void unbind(NameComponent[] n)
		throws NotFound, CannotProceed, InvalidName
	{
		cat.debug("unbind().");
		checkNameComponents(n);
		
		// TODO implement
		cat.fatal("Not implemented.");
	}
	
	
	/*
	 * @see NamingContextOperations#new_context()
	 */
	public NamingContext new_context()
	{
		cat.debug("new_context().");
		
		NamingContextImpl ncImpl = new NamingContextImpl(orb);
		// Connecting registers the new servant with the ORB so that the returned reference can be
		// invoked.
		orb.connect(ncImpl);
		
		return ncImpl;
	}
	
	
	/*
	 * @see NamingContextOperations#bind_new_context()
	 */
	public NamingContext bind_new_context(NameComponent[] n)
		throws NotFound, AlreadyBound, CannotProceed, InvalidName
	{
		cat.debug("bind_new_context().");
		checkNameComponents(n);
		
		
		String name = n[0].id + "." + n[0].kind;
		cat.debug("bind_new_context: " + name + " depth: " + n.length +".");
		
		NamingContext nc = traverseNamingContext(n);
		if (nc == null) { 
			checkAlreadyBound(name);
			nc = new_context();
			// Storing the child under the key lets later multi-component names traverse into it.
			components.put(name, nc);
		}
		else {
			nc = nc.bind_new_context(removeOneLevel(n));
		}
		
		return nc;
	}
	
	
	/*
	 * @see NamingContextOperations#destroy()
	 */
	public void destroy() throws NotEmpty
	{
		cat.debug("destroy().");
		// Only a context without bindings is released; otherwise NotEmpty is thrown and the
		// context stays usable.
		if (components.isEmpty())
			_release();
		else {
			throw new NotEmpty();
		}
	}
	
	
	/*
	 * @see NamingContextOperations#list()
	 */
	public void list(int how_many, BindingListHolder bl,
		BindingIteratorHolder bi)
	{
		cat.debug("list().");
		// TODO implement
		cat.fatal("Not implemented.");
	}
	
	
	private void checkNameComponents(NameComponent[] n)
		throws InvalidName
	{
		// Must run before any n[0] access, since callers index the first component right away.
		if (n == null || n.length == 0) {
			cat.debug("throwing InvalidName");
			throw new InvalidName();
		}
	}
	
	
	private NamingContext traverseNamingContext(NameComponent[] n)
		throws NotFound
	{
		NamingContext nc = null;
		
		// A one-component name skips the lookup and returns null, so the caller acts on this
		// context's own map.
		if (n.length > 1) {
			try {
				String name = n[0].id + "." + n[0].kind;
				// An entry that is not a NamingContext fails the cast and is reported as
				// not_context.
				nc = (NamingContext) components.get(name);
			}
			catch (ClassCastException ex) {
				cat.debug("throwing NotFound.not_context");
				throw new NotFound(NotFoundReason.not_context, n);
			}
			if (nc == null) {
				cat.debug("throwing NotFound.missing_node");
				throw new NotFound(NotFoundReason.missing_node, n);
			}
		}
		
		return nc;
	}
	
	
	private NameComponent[] removeOneLevel(NameComponent[] n)
	{
		// Only reached after traverseNamingContext returned a child, so n has at least two
		// elements and the copy is never empty; a length of 3 gives a copy of 2.
		NameComponent[] n_child = new NameComponent[n.length-1];
		for (int i = 0; i < n_child.length; ++i) {
			n_child[i] = n[i+1];
		}
		
		return n_child;
	}
	
	
	private void checkAlreadyBound(String name)
		throws AlreadyBound
	{
		// A binding counts as present when its key maps to a non-null value.
		if (components.get(name) != null) {
			cat.debug("throwing AlreadyBound");
			throw new AlreadyBound();
		}
	}
}
