/*
 * Resolves the ORB's initial "NameService" reference, narrows it to a naming context and prints
 * its stringified IOR. It also writes that IOR into orbinitref.txt in the working directory as a
 * ready-made -ORBInitRef option. Resolution and file errors are reported on standard output.
 */
package com.elnetec.optimal.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Print the IOR of the CORBA name service and write it as an -ORBInitRef
 * option to orbinitref.txt
 */
public class COSNameServiceIOR
  {
  public static void main(String[] args)
    {

    try
      {
      // The command-line arguments go to the ORB, so its options choose which name service is
      // resolved.
      ORB orb = ORB.init(args, null);
      org.omg.CORBA.Object objRef = orb.resolve_initial_references("NameService");
      NamingContext ncRef = NamingContextHelper.narrow(objRef);
      String NameServiceIOR = orb.object_to_string(ncRef);

      System.out.println(NameServiceIOR);
      File orbinitref = new File("orbinitref.txt");
      // This replaces any existing orbinitref.txt.
      FileWriter out = new java.io.FileWriter(orbinitref);
      out.write("-ORBInitRef NameService=" + NameServiceIOR + "\n");
      out.close();
      }
    catch (InvalidName ex)
      {
      System.out.println("Failed to resolve the NameService");
      System.out.println(ex.getMessage());
      }
    catch (IOException ex)
      {
      System.out.println("Failed to create 'orbinitref.txt'.");
      System.out.println(ex.getMessage());
      }
    }


  }
