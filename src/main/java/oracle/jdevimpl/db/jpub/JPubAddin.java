/*
 * Puts one JPublisher action in the database browser's context menu and runs it on the selected
 * node. initialize makes this object the controller of the static action, so the IDE sends
 * handleEvent and update here. menuWillShow adds one lazily created, shared menu item for suitable
 * nodes. _doJPub collects the node's connection name, schema, name and kind and passes them to
 * JPubPanel.publish.
 */
package oracle.jdevimpl.db.jpub;

import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.db.model.ConnectionStoreNode;
import oracle.ide.db.model.DBObjectNode;
import oracle.ide.db.model.DBObjectNodeUtil;
import oracle.ide.db.model.DBObjectTypeNode;
import oracle.ide.model.Element;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;
import oracle.javatools.db.ora.OracleDatabaseXE;
import oracle.jdeveloper.db.DatabaseConnectionStores;
import oracle.jdeveloper.db.DatabaseConnections;

/** JDBC Browser menu-related code.
 */
public class JPubAddin implements Addin, Controller, ContextMenuListener {
  /**
   * The int id for this key; handleEvent compares against it to tell its own action from others.
   */
  public static final int JPUB_COMMAND_NAME =
                            Ide.findOrCreateCmdID("oracle.jdevimpl.cm.dt.jpub.JPubAddin.JPUB");
  /**
   * The label and mnemonic key code both come from resource entry 0, processed by StringUtils.
   */
  private static final IdeAction actionJPub =
    IdeAction.get(JPUB_COMMAND_NAME, StringUtils.stripMnemonic(JPubArb.getString(JPubArb.JDBC_BROWSER_JPUB)),
                  new Integer(StringUtils.getMnemonicKeyCode(JPubArb.getString(JPubArb.JDBC_BROWSER_JPUB))));

  /**
   * Stays null until a context menu first shows with exactly one selected element.
   */
  public static JMenuItem MENU_JPUB = null;
  
  public JPubAddin() {
  }
  
  public void initialize() {
    // Without this registration, the IDE does not route handleEvent or update for the action to
    // this class.
    actionJPub.addController(this);
  }
  
  public boolean handleEvent(IdeAction action, Context context) {
    final int cmd = action.getCommandId();
    if (cmd == JPUB_COMMAND_NAME) {
      _doJPub(context);
      return true;
    }
    
    return false;
  }
  
  public boolean update(IdeAction action, Context context) {
    // The action is enabled only while at least one workspace is open. Returning true marks the
    // update as handled.
    action.setEnabled(Ide.getWorkspaces().size() > 0);
    return true;
  }
  
  
  public void menuWillShow(ContextMenu popup) {
    final Context ctx = popup.getContext();
  
 
    if (ctx != null) {
      final Element[] sel = ctx.getSelection();
      if (sel != null && sel.length == 1) {
        // The item is built for any single selection, even when it is not added below.
        buildMenus(popup);
        String dbObjType;
        if (sel[0] instanceof DBObjectNode) {
          final DBObjectNode dbNode = (DBObjectNode)sel[0];
          dbObjType = dbNode.getObjectType();
          final Database db = DatabaseConnectionStores.getInstance().getCurrentDatabase(ctx);
          // Object nodes qualify as PACKAGE or TYPE, but only when a current database exists and
          // is not OracleDatabaseXE.
          if (db != null && !(db instanceof OracleDatabaseXE) && ("PACKAGE".equals(dbObjType) || "TYPE".equals(dbObjType)))
          {
            popup.add(MENU_JPUB);
          }
        }
        else if (sel[0] instanceof DBObjectTypeNode) {
          final DBObjectTypeNode fold = (DBObjectTypeNode)sel[0];
          dbObjType = fold.getObjectType();
          fold.getProviderIdentifier();
          final Database db = DatabaseConnectionStores.getInstance().getCurrentDatabase(ctx);
          // Folder nodes qualify as PACKAGE, PROCEDURE or FUNCTION, but not TYPE.
          if (db != null && !(db instanceof OracleDatabaseXE) 
              && ("PACKAGE".equals(dbObjType) || "PROCEDURE".equals(dbObjType) || "FUNCTION".equals(dbObjType)))
          {
            popup.add(MENU_JPUB);
          }
        }
      }
    }
    
  }


  public void menuWillHide(ContextMenu menu) {
  }

  public boolean handleDefaultAction(Context context) {
    // Returning false leaves the node's default action to other handlers.
    return false;
  }


    private synchronized void buildMenus(MenuManager mgr) {
        if (MENU_JPUB == null) {
            MENU_JPUB = mgr.createMenuItem(actionJPub);
        }
    }


  private boolean _doJPub(Context context) {
    Element element = context.getElement();
    String nodeName = null;
    String schema = null;
    String objType = null;
    String connName = null;
    
    if (DBObjectNodeUtil.isOnlineNode(element)) {
      DBObjectNode node = (DBObjectNode)element;
      DBObject obj = node.getDBObject();
      // Uses the node's short label when it has no DBObject.
      nodeName = obj == null ? element.getShortLabel() : obj.getName();
      schema = node.getSchemaName();
      // The cast expects the provider identifier to be the connection name as a String.
      connName = (String)node.getProviderIdentifier();
      objType = node.getObjectType();
    }
    else if (element instanceof DBObjectTypeNode) {
      DBObjectTypeNode node = (DBObjectTypeNode)element;
      schema = node.getSchemaName();
      connName = (String)node.getProviderIdentifier();
      objType = node.getObjectType();
      // Selecting a FUNCTION folder, for example, publishes objType "TOP_LEVEL" with nodeName
      // "TOP_LEVEL" instead of one object.
      if ("FUNCTION".equals(objType) || "PROCEDURE".equals(objType)) {
        objType = "TOP_LEVEL";
        nodeName = "TOP_LEVEL";
      } 
      else if ("PACKAGE".equals(objType)) {
        objType = "ALL_PACKAGES";
        nodeName = "ALL_PACKAGES";
      }
    }
    
    DatabaseConnections conns = null;
    // conns stays null unless the element is itself a ConnectionStoreNode.
    if (element instanceof ConnectionStoreNode) {
      ConnectionStoreNode csNode = (ConnectionStoreNode)element;
      conns = DatabaseConnectionStores.getInstance().getStore(csNode.getStoreName());
    }
    // If the element matched neither branch above, every string passed here is null.
    JPubPanel.publish(conns, connName, schema, nodeName, objType);
        
    return true;
  }
}
