package com.elnetec.optimal.util;

import com.elnetec.optimal.util.CosNaming.NamingContextImpl;

import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Category;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.NotFound;

/**
 * Publishes and acquires CORBA objects through an internal or external name service.
 */
public class CORBAHelper
  {

  static Category cat = Category.getInstance(CORBAHelper.class.getName());


  /**
	* use internal or external CORBA NameServer
	*/
	private static boolean internalNameServer = true;

	/**
	* internal CORBA Naming Structure
	*/
	private static NamingContext root = null;

	// ref. to ORB
	private ORB orb = null;

	// Nameservice
	private NamingContext ncRef = null;

	/**
	 * constructor
	 */
	public CORBAHelper()
	{
		initORB();
	}


	/**
	* constructor with CORBA name server selection
	*/
	public CORBAHelper(boolean useInternalCorbaNameServer) throws InvalidName
	{
				initORB();
				initNameService(useInternalCorbaNameServer);		
	}
	
	/**
	 * @param name  name like dn/sn/o/some

	 * @throws  org.omg.CORBA.ORBPackage.InvalidName  if the name service cannot be resolved
	 * @throws  org.omg.CosNaming.NamingContextPackage.CannotProceed  error in path
	 * @throws  org.omg.CosNaming.NamingContextPackage.InvalidName  if path invalid
	 * @throws  org.omg.CosNaming.NamingContextPackage.NotFound  if name invalid
	 */
	public void publish(String name, org.omg.CORBA.Object servant) throws InvalidName, NotFound, org.omg.CosNaming.NamingContextPackage.InvalidName, CannotProceed
	{
		orb.connect(servant);
		initNameService();
		NameComponent[] path = nameToPath(name);
		// bind the naming contexts of the path that are not bound yet
		for (int i = 1; i < path.length; i++)
		{
			NameComponent[] context = new NameComponent[i];
			System.arraycopy(path, 0, context, 0, i);
			try
			{
				ncRef.bind_new_context(context);
			}
			catch (AlreadyBound ex)
			{
				// bound already
			}
		}
		ncRef.rebind(path, servant);
	}

	/**
	 * @param name dn/sn/o/some

	 * @return org.omg.CORBA.Object
	 * @throws  org.omg.CORBA.ORBPackage.InvalidName  if the name service cannot be resolved
	 * @throws  org.omg.CosNaming.NamingContextPackage.CannotProceed  error in path
	 * @throws  org.omg.CosNaming.NamingContextPackage.InvalidName  if path invalid
	 * @throws  org.omg.CosNaming.NamingContextPackage.NotFound  if name invalid
	 */
	public org.omg.CORBA.Object acquire(String name) throws InvalidName, NotFound, org.omg.CosNaming.NamingContextPackage.InvalidName, CannotProceed
	{
		initNameService();
		NameComponent[] path = nameToPath(name);
		org.omg.CORBA.Object servant = ncRef.resolve(path);
		return servant;
	}


	/**
	 * initialize ORB
	 */
	private void initORB()
	{
		if (orb == null)
		{
			String[] args = null;
			orb = ORB.init(args, null);
		}
	}
	
	/**
	 * initialize the Name Server
	 * @throws  org.omg.CORBA.ORBPackage.InvalidName
	 */
	private void initNameService(boolean useInternalCorbaNameServer) throws InvalidName
	{
		internalNameServer = useInternalCorbaNameServer;
		initNameService();
	}
	

	/**
	 * initialize the Name Server
	 * @throws  org.omg.CORBA.ORBPackage.InvalidName
	 */
	private synchronized void initNameService() throws InvalidName
	{
		if (ncRef == null)
		{
			if (internalNameServer)
			{
				if (root == null)
				{
				   NamingContextImpl rootImpl;
				   rootImpl = new NamingContextImpl( orb );
				   orb.connect( rootImpl );
				   root = rootImpl;					
				}
				ncRef = root;
			}
			else
			{
  		    	org.omg.CORBA.Object objRef = orb.resolve_initial_references( "NameService" );
            	ncRef = NamingContextHelper.narrow( objRef );						
			}
		}
	}

	/**
	 * get NameService IOR
	 */
	public String getNameServiceIOR()
	{
		String NameServiceIOR = orb.object_to_string( root );
		cat.debug( NameServiceIOR );	
		return NameServiceIOR;
	}

	/**
	 * convert name to path
	 * @param name the name to convert
	 * @return org.omg.CosNaming.NameComponent[]
	 */
	private NameComponent[] nameToPath(String name)
	{
		Vector path = new Vector();
		
		StringTokenizer st = new StringTokenizer(name, "/");
		
		while (st.hasMoreTokens())
		{
			// create name component
			String component = st.nextToken();
			
			// check for '.' inside the component
			if (component.length() > 0)
			{
				String id;
				String kind;
				int posDot = component.indexOf('.');
				if (posDot > 0)
				{
					id = component.substring(0, posDot);
					try 
					{
						kind = component.substring(posDot + 1);
					}
					catch (IndexOutOfBoundsException ex)
					{
						kind = "";
					}
				}
				else
				{
					id = component;
					kind = "";
				}
				NameComponent nc = new NameComponent(id, kind);
				// add to path
				path.addElement(nc);
			}
		}
		// return path
		NameComponent[] pathArray = (NameComponent[]) path.toArray(new NameComponent[0]);
		return pathArray;
	}
	
	}
