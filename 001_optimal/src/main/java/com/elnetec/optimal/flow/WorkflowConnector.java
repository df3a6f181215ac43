package com.elnetec.optimal.flow;

import org.apache.log4j.Category;

import com.elnetec.uniface.net.version8.Component;

/**
 * <p>Title: OPTIMAL CORE API</p>
 *
 * <p>Description: API to the OPTIMAL processing modules (worker/server/scheduler)</p>
 *
 */


public class WorkflowConnector {
    /**
     * Stays null for the fixed server logins listed in localLogin, so getActor throws for those
     * connectors.
     */
    private Actor actor = null;
    private IUWWorkflowCon02 session = null;
    private String loginName;
    private static Category cat = Category.getInstance(WorkflowConnector.class.getName()) ;

    /**
     * Must be set before getUNIFACESession runs, because that method chooses the transport from
     * this string.
     */
    protected String connectionCfg;

    /**
     *  Creates the connector and logs on to the repository.
     *
     * @param   connection     valid UNIFACE CORBA or UNET connection string.
     * @param   login          name of the actor-object in the repository.
     * @param   password       validating password
     *
     * @throws  WorkflowException
     */
    public WorkflowConnector ( String connection, String login, String password )
            throws WorkflowException
    {
        localLogin ( connection, login, password );
    }

    /**
     *  Creates the connector without a password.
     *  In this case no more than the identity is set by setIdentity().
     *
     * @param   connection     valid UNIFACE CORBA or UNET connection string.
     * @param   login         name of the actor-object (Actor) in the repository.
     * @throws  WorkflowException
     */
    public WorkflowConnector ( String connection, String login )
            throws WorkflowException
    {
        localLogin ( connection, login, "" );
    }

    /**
     *  Terminate the connection with the repository.
     *  The instance including the embedded session can no longer be used.
     *
     * @throws  WorkflowException
     */
    public void close () throws WorkflowException {
        // Call only once. After it, session is null, so any later call that uses the session
        // fails.
        actor = null;
        cat.debug( "Logging off from the workflow system." );
        session.logoff();
        session.remove();
        session   = null;
    }

    /**
     *  Delete the instances (processes) through the session.
     *
     * @throws WorkflowException when an error occurs.
     */
    public void deleteInstances()
      throws WorkflowException
    {
        session. deleteInstances();
    }

    /**
     *  Get a preference setting of the workflow system.
     *
     * @param section  section of the preferences, e.g. CUA_PREFS.
     * @param key      key within the section.
     * @return  the value of the preference.
     *
     * @throws PreferenceNotFound when the section holds no such key.
     */
    protected String getPreference(String section, String key)
      throws PreferenceNotFound, WorkflowException
    {
        return session.getPreference(section, key);
    }

    /**
     *  Set a preference setting of the workflow system.
     *
     * @throws PreferenceNotFound when the section holds no such key.
     */
    protected void setPreference(String section, String key, String value)
      throws PreferenceNotFound, WorkflowException
    {
        session.setPreference(section, key, value);
    }

    /**
     *  Get the Actor object from the connector object.
     *
     * @return  the current Actor object.
     *
     * @throws  WorkflowException
     */
    public Actor getActor ()
            throws WorkflowException
    {
        if ( actor == null)
            throw new WorkflowException ("Actor not known");
        return actor;
    }

    /**
     *  Get the UNI;7 object handle for a name.
     *
     * @param ObjectName  a valid and unique UNI;7 object name.
     * @return  CORBA Handle to the UNI;7 object;
     *
     * @throws  WorkflowException
     */
    org.omg.CORBA.Object getHandle(final String ObjectName)
      throws WorkflowException
    {
        return session.getHandle(ObjectName);
    }

    /**
     *  Get a UNI;7 component handle.
     *
     * @param ObjectName UNIFACE component name without any prefix.
     * @return  UNET handle to the component.
     *
     * @throws  WorkflowException
     */
    Component getComponentHandle(final String ObjectName)
      throws WorkflowException
    {
        return session.getComponentHandle(ObjectName);
    }

    /**
     *  Selects the correct way of login.
     *  In case a password is given a normal logon is executed.
     *  When the password is the empty string only identity is set.
     *
     * @param   connection     valid UNIFACE CORBA or UNET connection string.
     * @param   login          name of the actor-object (Actor) in the repository.
     * @param   password       validating password.  If missing, only identity is set.
     *
     * @throws  WorkflowException
     */
    private void localLogin(String connection, String login, String password )
      throws WorkflowException
    {
        // Assigned before getUNIFACESession, which reads connectionCfg to pick the transport.
        loginName = login;
        connectionCfg = connection;

        session = getUNIFACESession ();

        // Only the exact empty string gives an identity-only session. Any other password, even
        // blank spaces, goes through logon.
        if ("".equals(password))  {
            cat.debug ( "WorkflowConnector(): connection: '"+connection+"'" );
            cat.debug ("...setIdentity: '"+login);
            try {
                session.setIdentity ( login );
            }
            catch (WorkflowException ex) {
                // The cause is dropped. Callers see only a LoginFailure naming the actor.
                throw new LoginFailure ( "SetIdentity failed for actor: "+
                                              login
                                            );
            }
            }
        else  {
            cat.debug ("WorkflowConnector(): connection: '"+connection+"'"  );
            // Logs the password length, never the password itself.
            cat.debug ("...logon: '"+login+"', "+password.length() );
            try  {
                session.logon ( login, password );
            }
            catch ( WorkflowException ex ) {
                throw new LoginFailure ( "Login failed for actor: " +
                                              login
                                            );
            }
        }
        // Server logins get no Actor object and skip the actor lookup. The match is
        // case-sensitive, so "processserver" still takes the lookup path.
        if ( login.equals ("ProcessServer") ||
             login.equals ("TaskServer") ||
             login.equals ("MessageServer") ||
             login.equals ("KPIServer") ||
             login.equals ("WEBActor") ||
             login.equals ("ArchiveServer") ||
             login.equals ("oViewSyncServer")
           )
            actor = null;
        else {
            // Runs only after setIdentity or logon above has succeeded on the session.
            ActorList actorList = new ActorList (this);
            actor = actorList.getActorFromName (login);
        }
    }

    /**
     *  depending on the given type determines on which transport to set the
     *  session.  This class does not contain the transport specific methods
     *  but its subclasses do.
     *
     * @return Method-call to the new UNIFACE session that is either the
     *         CORBA transport or the UNET transport.
     * @throws WorkflowException		Unknown type for connector
     */
    private IUWWorkflowCon02 getUNIFACESession()
            throws WorkflowException
    {
        IUWWorkflowCon02 session;

        // The prefix check ignores case, so "CORBA..." and "unet..." both match. Only the UNet
        // session gets the connection string. Any other prefix throws before a session exists, and
        // the connector is then not created.
        if (connectionCfg.toLowerCase().startsWith("corba"))
  	   	session = new UWWorkflowCon02Corba();
        else
        if (connectionCfg.toLowerCase().startsWith("unet"))
   	   	session = new UWWorkflowCon02UNet(connectionCfg);
        else
            throw new WorkflowException ("Connection configuration is wrong: " + connectionCfg);

        return session;
    }
}
